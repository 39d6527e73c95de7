/*
 * Leaves the game screen: it resets the game first and then finishes the Afterstart activity.
 */
package com.games.collectionboard.games.tictactoe;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final Afterstart afterStart;

    ExitClickListener(Afterstart afterstart) {
        afterStart = afterstart;
    }

    @Override
    public void onClick(View v) {
        // The reset happens before finish, so the game state is cleared while the activity is
        // still alive.
        afterStart.resetGame();
        afterStart.finish();
    }
}
