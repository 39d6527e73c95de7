/*
 * Runs the 1-to-X counter screen: a click advances the number, and in automatic mode a handler
 * step that reposts itself advances it every second. The mode is stored in GP_SP, so onResume
 * reapplies it whenever the screen returns and onPause cancels the pending step. The touch and
 * long-click listeners get this activity so they can read and switch the mode.
 */
package com.games.collectionboard.games.onetox;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.games.collectionboard.R;
import com.games.collectionboard.sharedpreferences.GP_SP;

/**
 * Counts from 1 to X and starts again: by taps on the number, or by itself once a second in
 * automatic mode. Holding the number for over 2 seconds switches the mode.
 */
public class onetox_MainActivity extends AppCompatActivity {

    static final int X = 10;

    /**
     * Public so the touch listener and the tests can reach it.
     */
    public long lastTouchDownTime;
    int number = 1;
    TextView numberText, modeText;
    GP_SP settingsPrefs;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Runnable automaticStep = new Runnable() {
        @Override
        public void run() {
            showNextNumber();
            // Reposting itself keeps one step a second going until removeCallbacks cancels it.
            handler.postDelayed(this, 1000);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onetox_main);
        settingsPrefs = GP_SP.getInstance(this);
        modeText = findViewById(R.id.modeText);
        numberText = findViewById(R.id.numberText);
        numberText.setOnTouchListener(new OnetoxTouchListener(this));
        numberText.setOnLongClickListener(new OnetoxLongClickListener(this));
        numberText.setOnClickListener(v -> showNextNumber());
    }

    void showNextNumber() {
        // Wraps after X: with X = 10, 9 gives 10 and 10 gives 1.
        number = number % X + 1;
        numberText.setText(String.valueOf(number));
    }

    public boolean isAutomaticMode() {
        return settingsPrefs.isAutomaticMode();
    }

    public void saveAutomaticMode(boolean automaticMode) {
        settingsPrefs.setAutomaticMode(automaticMode);
    }

    public void applyAutomaticMode(boolean automaticMode) {
        // Cancelling first leaves at most one pending step, so applying the mode twice does not
        // double the rate.
        handler.removeCallbacks(automaticStep);
        modeText.setText(automaticMode ? R.string.automatic_mode : R.string.tap_mode);
        if (automaticMode) handler.postDelayed(automaticStep, 1000);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the stored mode, so automatic counting resumes when the screen comes back or is
        // reopened.
        applyAutomaticMode(isAutomaticMode());
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(automaticStep);
        super.onPause();
    }
}
