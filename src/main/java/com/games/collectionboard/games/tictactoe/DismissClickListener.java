/*
 * Closes its dialog when clicked and does nothing else.
 */
package com.games.collectionboard.games.tictactoe;

import android.app.Dialog;
import android.view.View;

/**
 * The stored afterStart is never read; the listener only ever dismisses the dialog.
 */
class DismissClickListener implements View.OnClickListener {
    final Afterstart afterStart;
    final Dialog dialog;

    DismissClickListener(Afterstart afterStart, Dialog dialog) {
        this.afterStart = afterStart;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
