/*
 * Collects the match options and starts the board screen with them as intent extras: the names,
 * player one's mark, the opponent and the difficulty chosen here. Tickets are stored in GP_SP and
 * shown here, and a rewarded video can be watched for free tickets, with a 30-second wait between
 * videos measured on the elapsed-realtime clock. Both ads are created in onCreate and reloaded
 * after each show. The interstitial is static, so showInterstitialAd works without an instance.
 */
package com.games.collectionboard.games.tictactoe;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.RewardedVideoAd;
import com.games.collectionboard.R;
import com.games.collectionboard.sharedpreferences.GP_SP;

/**
 * Tic Tac Toe setup: names, marks, opponent and difficulty, the tickets a round costs, and the
 * ads that give free tickets.
 */
public class TicTacToe_MainActivity extends AppCompatActivity {

    public static String TAG = "TAG_TicTacToe";
    /**
     * In milliseconds: 30 seconds between free-ticket videos.
     */
    static final long FREE_TICKETS_WAIT = 30000;

    static InterstitialAd interstitialAd;
    RewardedVideoAd rewardedVideoAd;
    GP_SP settingsPrefs;
    /**
     * Elapsed-realtime deadline; it is 0 until the first video, so the first click is never
     * blocked.
     */
    long freeTicketsWaitEnd;

    CheckBox playerOneXBox, playerOneOBox, playerTwoXBox, playerTwoOBox, twoPlayerBox, vsCpuBox;
    EditText playerOneInput, playerTwoInput;
    Spinner difficultySpinner;
    TextView ticketsText;
    Button freeTicketsButton;

    /**
     * Match options, changed by the checkbox and spinner listeners; the defaults are player one as
     * X against the CPU on easy.
     */
    boolean playerOneIsX = true;
    boolean vsCpu = true;
    String defaultPlayerOneName = "Player 1";
    String defaultPlayerTwoName = "Player 2";
    String playerTwoName = defaultPlayerTwoName;
    boolean easyMode = true, mediumMode, hardMode, impossibleMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictactoe_main);
        settingsPrefs = GP_SP.getInstance(this);
        playerOneInput = findViewById(R.id.playerOneInput);
        playerTwoInput = findViewById(R.id.playerTwoInput);
        playerOneXBox = findViewById(R.id.playerOneXBox);
        playerOneOBox = findViewById(R.id.playerOneOBox);
        playerTwoXBox = findViewById(R.id.playerTwoXBox);
        playerTwoOBox = findViewById(R.id.playerTwoOBox);
        twoPlayerBox = findViewById(R.id.twoPlayerBox);
        vsCpuBox = findViewById(R.id.vsCpuBox);
        PlayerOptionCheckListener checkListener = new PlayerOptionCheckListener(this);
        // One listener serves all six boxes.
        for (CheckBox box : new CheckBox[]{playerOneXBox, playerOneOBox, playerTwoXBox, playerTwoOBox, twoPlayerBox, vsCpuBox}) {
            box.setOnClickListener(checkListener);
        }
        difficultySpinner = findViewById(R.id.difficultySpinner);
        difficultySpinner.setOnItemSelectedListener(new DifficultySelectedListener(this));
        ticketsText = findViewById(R.id.ticketsText);
        freeTicketsButton = findViewById(R.id.freeTicketsButton);
        showTickets();

        rewardedVideoAd = new RewardedVideoAd(this, getString(R.string.FB_Ads_RewardedAd_ID));
        loadRewardedVideo();
        interstitialAd = new InterstitialAd(this, getString(R.string.FB_Ads_InterstitialAd_ID));
        loadInterstitial();
    }

    void showTickets() {
        ticketsText.setText(getString(R.string.tickets, settingsPrefs.getTickets()));
    }

    /**
     * Adds to the stored count and then redraws the label.
     */
    public void addTickets(int tickets) {
        settingsPrefs.setTickets(settingsPrefs.getTickets() + tickets);
        showTickets();
    }

    // region ads

    void loadRewardedVideo() {
        rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(new RewardedVideoListener(this)).build());
    }

    void loadInterstitial() {
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new InterstitialListener(this)).build());
    }

    public static void showInterstitialAd() {
        // Does nothing unless an ad is loaded and still valid.
        if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
            interstitialAd.show();
        }
    }

    /**
     * Keeps an interstitial queued, because each display starts the next load.
     */
    void onAdDisplayed() {
        loadInterstitial();
    }

    // endregion

    // region onclicks

    public void getFreeTickets(View view) {
        // While the countdown runs, the button shows no other video.
        if (SystemClock.elapsedRealtime() < freeTicketsWaitEnd) return;
        if (rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
            rewardedVideoAd.show();
            // The next video starts loading right away, while the countdown runs.
            loadRewardedVideo();
            // SystemClock.elapsedRealtime is not moved by wall-clock edits; a show at 100000
            // blocks clicks until 130000.
            freeTicketsWaitEnd = SystemClock.elapsedRealtime() + FREE_TICKETS_WAIT;
            // Ticks once a second through the 30-second wait.
            new TicketCountdownTimer(this, FREE_TICKETS_WAIT, 1000).start();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.no_video)
                    .setPositiveButton(android.R.string.ok, new EmptyDialogClickListener(this))
                    .show();
        }
    }

    public void startGame(View view) {
        String playerOne = playerOneInput.getText().toString().trim();
        // Against the CPU the second name is always CPU, and the input field is ignored.
        String playerTwo = vsCpu ? "CPU" : playerTwoInput.getText().toString().trim();
        Intent game = new Intent(this, Afterstart.class);
        // Blank or space-only names fall back to the defaults.
        game.putExtra("playerOneName", playerOne.isEmpty() ? defaultPlayerOneName : playerOne);
        game.putExtra("playerTwoName", playerTwo.isEmpty() ? defaultPlayerTwoName : playerTwo);
        game.putExtra("playerOneIsX", playerOneIsX);
        game.putExtra("vsCpu", vsCpu);
        // The first flag that is set wins; if none of easy, medium or hard is set, the difficulty
        // is 3, impossible.
        game.putExtra("difficulty", easyMode ? 0 : mediumMode ? 1 : hardMode ? 2 : 3);
        startActivity(game);
    }

    // endregion
}
