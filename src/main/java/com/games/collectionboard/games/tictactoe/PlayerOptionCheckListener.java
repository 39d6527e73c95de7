/*
 * Keeps the setup screen's checkboxes consistent. The two players' X and O boxes always hold
 * opposite symbols, and the vs-CPU and two-player boxes are mutually exclusive. Each handler also
 * updates the matching activity fields: playerOneIsX, vsCpu and the player two name. By the time
 * onClick runs, a CheckBox has already toggled itself, so isChecked gives the state the user just
 * chose. The handler then sets every other related box so that exactly one box in each pair is
 * checked.
 */
package com.games.collectionboard.games.tictactoe;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;

import com.games.collectionboard.R;

class PlayerOptionCheckListener implements View.OnClickListener {
    final TicTacToe_MainActivity activity;

    PlayerOptionCheckListener(TicTacToe_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The cast relies on this listener being attached only to CheckBox views.
        CheckBox checkBox = (CheckBox) v;
        // Unchecking a box is treated as choosing its partner. For example, unchecking player
        // one's O box checks player one's X box and player two's O box, and sets playerOneIsX to
        // true.
        if (!checkBox.isChecked()) {
            switch (v.getId()) {
                // Here the clicked box stays unchecked and its partner is forced on, so the pair
                // still has one box checked.
                case R.id.playerOneOBox:
                    activity.playerOneXBox.setChecked(true);
                    activity.playerTwoOBox.setChecked(true);
                    activity.playerTwoXBox.setChecked(false);
                    activity.playerOneIsX = true;
                    break;
                case R.id.playerOneXBox:
                    activity.playerOneOBox.setChecked(true);
                    activity.playerTwoXBox.setChecked(true);
                    activity.playerTwoOBox.setChecked(false);
                    activity.playerOneIsX = false;
                    break;
                case R.id.playerTwoOBox:
                    activity.playerTwoXBox.setChecked(true);
                    activity.playerOneOBox.setChecked(true);
                    activity.playerOneXBox.setChecked(false);
                    activity.playerOneIsX = false;
                    break;
                case R.id.playerTwoXBox:
                    activity.playerTwoOBox.setChecked(true);
                    activity.playerOneXBox.setChecked(true);
                    activity.playerOneOBox.setChecked(false);
                    activity.playerOneIsX = true;
                    break;
                // Unchecking vs-CPU switches to two-player mode. The stored player two name comes
                // back, the difficulty spinner is disabled, and player one's keyboard action
                // becomes NEXT so focus can move on to player two's field.
                case R.id.vsCpuBox:
                    activity.twoPlayerBox.setChecked(true);
                    activity.vsCpu = false;
                    activity.playerTwoInput.setText(activity.playerTwoName);
                    activity.difficultySpinner.setEnabled(false);
                    activity.playerOneInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    activity.playerOneInput.setImeActionLabel("NEXT", EditorInfo.IME_ACTION_NEXT);
                    break;
                // Unchecking two-player switches to vs-CPU mode. Player two is shown as "CPU",
                // player one's keyboard action becomes DONE because player one's is the only field
                // to fill, and difficulty can be chosen.
                case R.id.twoPlayerBox:
                    activity.vsCpuBox.setChecked(true);
                    activity.vsCpu = true;
                    activity.playerTwoInput.setText("CPU");
                    activity.playerOneInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    activity.playerOneInput.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);
                    activity.difficultySpinner.setEnabled(true);
                    break;
            }
        } else {
            // Checking a box clears its partner and sets the other player to the opposite symbol.
            // For example, checking player two's O box clears player two's X box and player one's
            // O box, checks player one's X box, and sets playerOneIsX to true.
            switch (v.getId()) {
                case R.id.playerOneOBox:
                    activity.playerOneXBox.setChecked(false);
                    activity.playerTwoOBox.setChecked(false);
                    activity.playerTwoXBox.setChecked(true);
                    activity.playerOneIsX = false;
                    break;
                case R.id.playerOneXBox:
                    activity.playerOneOBox.setChecked(false);
                    activity.playerTwoXBox.setChecked(false);
                    activity.playerTwoOBox.setChecked(true);
                    activity.playerOneIsX = true;
                    break;
                case R.id.playerTwoOBox:
                    activity.playerTwoXBox.setChecked(false);
                    activity.playerOneOBox.setChecked(false);
                    activity.playerOneXBox.setChecked(true);
                    activity.playerOneIsX = true;
                    break;
                case R.id.playerTwoXBox:
                    activity.playerTwoOBox.setChecked(false);
                    activity.playerOneXBox.setChecked(false);
                    activity.playerOneOBox.setChecked(true);
                    activity.playerOneIsX = false;
                    break;
                // Checking vs-CPU also resets playerTwoName to the default, so a name typed
                // earlier is dropped. The two-player branch below restores whatever playerTwoName
                // then holds.
                case R.id.vsCpuBox:
                    activity.twoPlayerBox.setChecked(false);
                    activity.vsCpu = true;
                    activity.playerTwoName = activity.defaultPlayerTwoName;
                    activity.playerTwoInput.setText("CPU");
                    activity.playerOneInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    activity.playerOneInput.setImeActionLabel("DONE", EditorInfo.IME_ACTION_DONE);
                    activity.difficultySpinner.setEnabled(true);
                    break;
                // This branch does not touch playerTwoName, so the name shown is the one stored at
                // the time.
                case R.id.twoPlayerBox:
                    activity.vsCpuBox.setChecked(false);
                    activity.vsCpu = false;
                    activity.playerTwoInput.setText(activity.playerTwoName);
                    activity.playerOneInput.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                    activity.playerOneInput.setImeActionLabel("NEXT", EditorInfo.IME_ACTION_NEXT);
                    activity.difficultySpinner.setEnabled(false);
                    break;
            }
        }
    }
}
