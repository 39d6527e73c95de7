/*
 * Robolectric tests of the rewards screen. They cover rewarded videos and interstitials falling
 * back from Chartboost to Audience Network, the load limit for each format, no loads while
 * offline, routing on a second launch, and lifecycle forwarding. The Audience Network load counts
 * are static fields in AppConfig, so they are zeroed before each test. launch() drives a
 * MainActivity through setup, which runs onCreate and the start and resume callbacks.
 */
package com.games.collectionboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.chartboost.sdk.Chartboost;
import com.games.collectionboard.games.common.StartScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * AppConfig's counters are static and outlive each test, so each test starts them from 0.
     */
    @Before
    public void resetLoadCounters() {
        AppConfig.interstitialLoads = 0;
        AppConfig.rewardedLoads = 0;
    }

    MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    String rewards(MainActivity main) {
        return ((TextView) main.findViewById(R.id.rewardsText)).getText().toString();
    }

    @Test
    public void rewardedVideosFromBothNetworksGrantTheRewardType() {
        MainActivity main = launch();
        // The first click goes to Chartboost, which grants one reward and caches the next video.
        main.findViewById(R.id.watchVideoButton).performClick();
        assertEquals(1, main.settingsPrefs.getRewardCount(AppConfig.rewardType));
        assertTrue("Chartboost caches its next video", main.chartboostManager.hasRewardedVideo());

        // Using up Chartboost's cached video directly makes the next click fall back to Audience
        // Network.
        Chartboost.showRewardedVideo("Game Over");
        assertFalse(main.chartboostManager.hasRewardedVideo());
        main.findViewById(R.id.watchVideoButton).performClick();
        // The count rises from 1 to 3 across the direct show and the click.
        assertEquals(3, main.settingsPrefs.getRewardCount(AppConfig.rewardType));
        // Two loads: the first one plus the reload after the show.
        assertEquals("Audience Network's video played and the next was loaded", 2, AppConfig.rewardedLoads);
        assertTrue(rewards(main).contains(AppConfig.rewardType + ": 3"));
    }

    @Test
    public void interstitialFallsBackFromChartboostToAudienceNetwork() {
        MainActivity main = launch();
        main.findViewById(R.id.interstitialButton).performClick();
        assertFalse(Chartboost.hasInterstitial("Default"));
        // After the click Chartboost has no interstitial left, and Audience Network has loaded
        // once.
        assertEquals(1, AppConfig.interstitialLoads);
        main.findViewById(R.id.interstitialButton).performClick();
        assertEquals("the dismissed interstitial loads the next", 2, AppConfig.interstitialLoads);
    }

    @Test
    public void audienceNetworkLoadsStopAtTheLimit() {
        MainActivity main = launch();
        // Each show starts another load until the count reaches the limit of 3, so the fourth show
        // returns false.
        assertTrue(main.fbAdsManager.showInterstitial());
        assertTrue(main.fbAdsManager.showInterstitial());
        assertTrue(main.fbAdsManager.showInterstitial());
        assertEquals(AppConfig.interstitialLimit, AppConfig.interstitialLoads);
        assertFalse(main.fbAdsManager.showInterstitial());

        // The rewarded loop takes its count from AppConfig, so it follows any change to
        // rewardedLimit.
        for (int shown = 0; shown < AppConfig.rewardedLimit; shown++) {
            assertTrue(main.fbAdsManager.showRewardedVideo());
        }
        assertEquals(AppConfig.rewardedLimit, AppConfig.rewardedLoads);
        assertFalse(main.fbAdsManager.isRewardedVideoReady());
    }

    @Test
    public void nothingLoadsOffline() {
        Context app = RuntimeEnvironment.getApplication();
        // With no active network, canLoadAds is false before the activity even starts.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity main = launch();
        assertFalse(main.adController.canLoadAds());
        assertEquals(0, AppConfig.interstitialLoads);
        assertEquals(0, AppConfig.rewardedLoads);
        assertFalse(main.fbAdsManager.isRewardedVideoReady());
    }

    @Test
    public void secondLaunchOpensMainActivityStraightAway() {
        // The first StartScreen opens nothing; launching MainActivity stores the settings time, so
        // the second StartScreen routes straight to it.
        StartScreen first = Robolectric.buildActivity(StartScreen.class).setup().get();
        assertEquals(null, shadowOf(first).getNextStartedActivity());
        launch();
        StartScreen second = Robolectric.buildActivity(StartScreen.class).setup().get();
        Intent next = shadowOf(second).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backPressAndDestroyReachTheManagers() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Neither manager handles the press here, so the activity finishes.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Pause, stop and destroy pass through the managers, and after destroyAds no rewarded
        // video is ready.
        controller.pause().stop().destroy();
        assertFalse(main.fbAdsManager.isRewardedVideoReady());
    }
}
