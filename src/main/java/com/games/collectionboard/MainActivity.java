/*
 * Builds the rewards screen: it records the first open time, shows the stored reward counts, then
 * creates the ad and offerwall managers that the buttons and lifecycle callbacks use. The video
 * and interstitial buttons try Chartboost first and fall back to Audience Network. grantReward
 * adds one to a type's stored count and redraws the text. The managers are created in onCreate, so
 * every later callback needs them to exist.
 */
package com.games.collectionboard;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.games.collectionboard.chartboost.ChartboostManager;
import com.games.collectionboard.facebook.FbAdsManager;
import com.games.collectionboard.offerwall.OfferwallManager;
import com.games.collectionboard.sharedpreferences.GP_SP;

/**
 * Shows ads and the offerwall, and grants and shows their rewards.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Public so the tests can read these fields straight from the activity.
     */
    public AdController adController;
    public GP_SP settingsPrefs;
    public ChartboostManager chartboostManager;
    public FbAdsManager fbAdsManager;
    public OfferwallManager offerwallManager;
    TextView rewardsText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        rewardsText = findViewById(R.id.rewardsText);
        adController = new AdController(this);
        settingsPrefs = GP_SP.getInstance(this);
        // From the first open on, StartScreen routes every launch straight here.
        if (settingsPrefs.getSettingsTime() <= 0) {
            settingsPrefs.setSettingsTime(System.currentTimeMillis());
        }
        // Needs rewardsText, found above, and runs before any manager exists, so the stored counts
        // show at once.
        showRewards();

        chartboostManager = new ChartboostManager(this);
        chartboostManager.startChartboost();
        fbAdsManager = new FbAdsManager(this);
        fbAdsManager.initAudienceNetwork();
        offerwallManager = new OfferwallManager(this);
        offerwallManager.connectTapjoy();
    }

    /**
     * Reads, adds one and writes back through GP_SP, so a type that was never seen goes from 0 to
     * 1.
     */
    public void grantReward(String type) {
        settingsPrefs.setRewardCount(type, settingsPrefs.getRewardCount(type) + 1);
        showRewards();
    }

    /**
     * Two lines, one per reward type, such as "coins: 3" and "offerwall: 0" with the current
     * AppConfig names.
     */
    void showRewards() {
        rewardsText.setText(AppConfig.rewardType + ": " + settingsPrefs.getRewardCount(AppConfig.rewardType)
                + "\n" + AppConfig.offerwallTag + ": " + settingsPrefs.getRewardCount(AppConfig.offerwallTag));
    }

    // region onclicks

    public void watchVideo(View view) {
        if (chartboostManager.hasRewardedVideo()) {
            // Shown through the static entry point, then the instance caches the next video so a
            // later click can use Chartboost again.
            ChartboostManager.showRewardedVideo();
            chartboostManager.cacheRewardedVideo();
        } else if (fbAdsManager.isRewardedVideoReady()) {
            fbAdsManager.showRewardedVideo();
        } else {
            Toast.makeText(this, R.string.no_video, Toast.LENGTH_SHORT).show();
        }
    }

    public void showInterstitial(View view) {
        // The static call returns false when Chartboost had nothing to show, and only then is
        // Audience Network asked.
        if (!ChartboostManager.showInterstitial()) {
            fbAdsManager.showInterstitial();
        }
    }

    public void openOfferwall(View view) {
        offerwallManager.showAd();
    }

    // endregion

    // region lifecycle

    @Override
    protected void onStart() {
        super.onStart();
        chartboostManager.onStart();
        offerwallManager.onActivityStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        chartboostManager.onResume();
    }

    @Override
    protected void onPause() {
        // The managers hear pause, stop and destroy before the framework's own handling, and start
        // and resume after it.
        chartboostManager.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        chartboostManager.onStop();
        offerwallManager.onActivityStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        chartboostManager.onDestroy();
        fbAdsManager.destroyAds();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // When a manager consumes the back press, the activity stays open.
        if (!chartboostManager.handleBackPress()) {
            super.onBackPressed();
        }
    }

    // endregion
}
