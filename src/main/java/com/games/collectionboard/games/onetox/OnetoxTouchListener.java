package com.games.collectionboard.games.onetox;

import android.view.MotionEvent;
import android.view.View;

// ================== CLASS OnetoxTouchListener ===================
class OnetoxTouchListener implements View.OnTouchListener {
    final onetox_MainActivity activity;
    // ----------------------- Constructor -----------------------
    OnetoxTouchListener(onetox_MainActivity activity){
        this.activity = activity;
    }
    // ================================================================================
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        long now = System.currentTimeMillis();
        // A release more than 2000 ms after the last press toggles automatic mode.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP && Math.abs(now - activity.lastTouchDownTime) > 2000) {
            boolean isAutomaticMode = activity.isAutomaticMode();
            activity.saveAutomaticMode(!isAutomaticMode);
            activity.applyAutomaticMode(!isAutomaticMode);
        } else if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            activity.lastTouchDownTime = now;
        }
        // Returning false leaves the event to the view's own handlers.
        return false;
    }
} // end: class OnetoxTouchListener
