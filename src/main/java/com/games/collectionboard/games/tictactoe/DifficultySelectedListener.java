/*
 * Turns a spinner selection into the activity's four difficulty flags. The chosen item's text is
 * mapped to a level from 0 to 3, and the level decides which single flag is set true. When nothing
 * is selected, the flags fall back to medium mode.
 */
package com.games.collectionboard.games.tictactoe;

import android.view.View;
import android.widget.AdapterView;

class DifficultySelectedListener implements AdapterView.OnItemSelectedListener {
    final TicTacToe_MainActivity activity;

    DifficultySelectedListener(TicTacToe_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // The item's text must match one of the four labels exactly, case included; any other text
        // maps to -1.
        String difficulty = parent.getItemAtPosition(pos).toString();
        int difLevel;
        switch (difficulty){
            case "Easy": difLevel=0; break;
            case "Medium": difLevel=1; break;
            case "Hard": difLevel=2; break;
            case "Impossible": difLevel=3; break;
            default: difLevel=-1;break;
        }
        // Each branch writes all four flags, so exactly one of them ends up true. Level -1 matches
        // no case, so the flags keep their earlier values. For example, "Hard" gives level 2,
        // which leaves only hardMode true.
        switch (difLevel) {
            case 1:
                activity.easyMode= false;
                activity.mediumMode= true;
                activity.hardMode= false;
                activity.impossibleMode=false;
                break;
            case 2:
                activity.easyMode= false;
                activity.mediumMode= false;
                activity.hardMode= true;
                activity.impossibleMode=false;
                break;
            case 3:
                activity.easyMode= false;
                activity.mediumMode= false;
                activity.hardMode= false;
                activity.impossibleMode=true;
                break;
            case 0:
                activity.easyMode= true;
                activity.mediumMode= false;
                activity.hardMode= false;
                activity.impossibleMode=false;
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> noselect) {
        // With no selection, medium mode is the default, the same state as choosing "Medium".
        activity.easyMode= false;
        activity.mediumMode= true;
        activity.hardMode= false;
        activity.impossibleMode=false;
    }
}
