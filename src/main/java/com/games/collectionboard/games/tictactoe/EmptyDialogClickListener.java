/*
 * A dialog button listener whose click handler is empty, so pressing the button only closes the
 * dialog by the platform's default behaviour.
 */
package com.games.collectionboard.games.tictactoe;

import android.content.DialogInterface;

class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final TicTacToe_MainActivity activity;

    EmptyDialogClickListener(TicTacToe_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
