/*
 * Handles the reset button inside a dialog: it closes the dialog, resets the game on the owning
 * Afterstart screen, and then asks the main activity to show an interstitial ad.
 */
package com.games.collectionboard.games.tictactoe;

import android.app.Dialog;
import android.view.View;

class DialogResetClickListener implements View.OnClickListener {
    final Afterstart afterStart;
    final Dialog dialog;

    DialogResetClickListener(Afterstart afterStart, Dialog dialog) {
        this.afterStart = afterStart;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        afterStart.resetGame();
        // This runs only after the dialog is gone and the game is reset, so the ad appears over a
        // fresh board.
        TicTacToe_MainActivity.showInterstitialAd();
    }
}
