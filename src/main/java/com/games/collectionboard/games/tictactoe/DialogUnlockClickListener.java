/*
 * Handles the unlock button inside a dialog: it closes the dialog, unlocks the game on the owning
 * Afterstart screen, and then triggers the main activity's static interstitial ad.
 */
package com.games.collectionboard.games.tictactoe;

import android.app.Dialog;
import android.view.View;

class DialogUnlockClickListener implements View.OnClickListener {
    final Afterstart afterStart;
    final Dialog dialog;

    DialogUnlockClickListener(Afterstart afterStart, Dialog dialog) {
        this.afterStart = afterStart;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog is dismissed first, so the unlock and the ad are not shown behind an open
        // dialog.
        afterStart.unlockGame();
        TicTacToe_MainActivity.showInterstitialAd();
    }
}
