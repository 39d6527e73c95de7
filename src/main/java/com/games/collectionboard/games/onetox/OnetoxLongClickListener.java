package com.games.collectionboard.games.onetox;

import android.view.View;

// ================== CLASS OnetoxLongClickListener ===================
class OnetoxLongClickListener implements View.OnLongClickListener {
    final onetox_MainActivity activity;
    // ----------------------- Constructor -----------------------
    OnetoxLongClickListener(onetox_MainActivity activity){
        this.activity = activity;
    }
    // ================================================================================
    @Override
    public boolean onLongClick(View v) {
        // Consumes every long click, so no further long-press handling follows.
        return true;
    }
} // end: class OnetoxLongClickListener
