/*
 * Robolectric tests of the counter screen: short taps count up and wrap, a hold of 2.1 seconds
 * switches the mode, and the mode survives reopening while pausing stops the automatic count.
 * press() sends touch down and up events around an idled looper, so both the view's long-press
 * timing and the touch listener run. The mode is stored in GP_SP, so a later activity in the same
 * test reads it.
 */
package com.games.collectionboard.games.onetox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.games.collectionboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class OnetoxTest {

    String number(onetox_MainActivity screen) {
        return screen.numberText.getText().toString();
    }

    String mode(onetox_MainActivity screen) {
        return screen.modeText.getText().toString();
    }

    /** Presses the number and lets it go after the given time. */
    void press(onetox_MainActivity screen, long millis) {
        // Both events share one down time, and the up event's time is the down time plus the hold.
        long down = SystemClock.uptimeMillis();
        screen.numberText.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Idling the looper for the length of the hold lets any long-press callback posted by the
        // view fire.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // The touch listener reads the wall clock, which idling the looper does not move.
        screen.lastTouchDownTime -= millis;
        screen.numberText.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10, 10, 0));
        // Runs any clicks or steps posted by the up event.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void tapsCountToXAndWrapToOne() {
        onetox_MainActivity screen = Robolectric.buildActivity(onetox_MainActivity.class).setup().get();
        // The number starts at 1, so the taps give 2 through X, and one more wraps it to 1.
        for (int tap = 2; tap <= onetox_MainActivity.X; tap++) {
            press(screen, 50);
            assertEquals(String.valueOf(tap), number(screen));
        }
        press(screen, 50);
        assertEquals("1", number(screen));
        assertEquals("a short press changes no mode", screen.getString(R.string.tap_mode), mode(screen));
        assertFalse(screen.isAutomaticMode());
    }

    @Test
    public void holdSwitchesToAutomaticModeAndBack() {
        onetox_MainActivity screen = Robolectric.buildActivity(onetox_MainActivity.class).setup().get();
        // 2100 ms is past the 2-second hold that switches the mode.
        press(screen, 2100);
        assertEquals("the hold is no tap", "1", number(screen));
        assertEquals(screen.getString(R.string.automatic_mode), mode(screen));
        // Three automatic steps at one a second take the number from 1 to 4.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("4", number(screen));

        press(screen, 2100);
        assertEquals(screen.getString(R.string.tap_mode), mode(screen));
        String stopped = number(screen);
        // After switching back no step is pending, so the number stays still.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(stopped, number(screen));
    }

    @Test
    public void modeIsKeptWhenTheScreenOpensAgainAndPausingStopsIt() {
        onetox_MainActivity first = Robolectric.buildActivity(onetox_MainActivity.class).setup().get();
        press(first, 2100);
        first.finish();

        // A fresh activity starts at 1 and reads the stored automatic mode in onResume.
        ActivityController<onetox_MainActivity> again = Robolectric.buildActivity(onetox_MainActivity.class).setup();
        onetox_MainActivity screen = again.get();
        assertTrue(screen.isAutomaticMode());
        assertEquals(screen.getString(R.string.automatic_mode), mode(screen));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("2", number(screen));
        // Pausing removes the pending step, so the number stays at 2.
        again.pause();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("2", number(screen));
    }
}
