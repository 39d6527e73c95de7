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
        // Despite its name, this holds the current wall-clock time in milliseconds.
        long timeSinceResume = System.currentTimeMillis();
        // Action 1 is ACTION_UP and 0 is ACTION_DOWN. A release more than 2000 ms after the last
        // press toggles automatic mode.
        if (motionEvent.getAction() == 1 && Math.abs(timeSinceResume - activity.lastTouchDownTime) > 2000) {
            boolean isAutomaticMode = (activity.isAutomaticMode());
            activity.saveAutomaticMode(!isAutomaticMode);
            activity.applyAutomaticMode(!isAutomaticMode);
        } else if (motionEvent.getAction() == 0) {
            activity.lastTouchDownTime = timeSinceResume;
        }
        // Returning false leaves the event to the view's own handlers.
        return false;
    }
} // end: class OnetoxTouchListener
