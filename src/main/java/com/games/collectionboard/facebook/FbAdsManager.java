/*
 * Loads and shows one Audience Network interstitial and one rewarded video on behalf of
 * MainActivity. initAudienceNetwork starts the SDK and then runs each init method, which builds
 * the ad, creates its listener and requests the first load. Every later load comes from the
 * listeners after a dismissal or close, and each load is gated by adController.canLoadAds() and by
 * a per-type load counter against a limit held as static fields of AppConfig. The show methods and
 * isRewardedVideoReady check that an ad exists, is loaded and is not invalidated before using it.
 */
package com.games.collectionboard.facebook;

import android.content.Context;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.RewardedVideoAd;
import com.facebook.ads.RewardedVideoAdListener;
import com.games.collectionboard.AppConfig;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.R;

/**
 * Owns one interstitial and one rewarded-video ad. context must be a MainActivity, for its
 * adController. Failures are caught and logged, and the show methods return false.
 */
public class FbAdsManager {

    /**
     * Cast to MainActivity in both load methods to reach adController.
     */
    Context context;

    private InterstitialAd interstitialAd;

    private RewardedVideoAd rewardedVideoAd;

    /**
     * Passed into every load request, so each listener must exist before its first load; the init
     * methods create it just before loading.
     */
    InterstitialAdListener interstitialListener;

    RewardedVideoAdListener rewardedListener;

    /**
     * Public because both listeners log under it.
     */
    public String fbTag = "TAG_FB_Ads";
    public String interstitialTag = "TAG_FB_Ads_interstitial";

    public FbAdsManager(Context context) {
        this.context = context;
    }

    /**
     * If loadInterstitial runs before this, interstitialAd is null, the resulting
     * NullPointerException is caught and logged, and no load or count happens.
     */
    public void initInterstitial() {

        try {

            interstitialAd = new InterstitialAd(context, context.getString(R.string.FB_Ads_InterstitialAd_ID));

            interstitialListener = new FbInterstitialListener(this);

            loadInterstitial();

        } catch (Exception e) {
            AppConfig.log(fbTag, "Exception : " + e);
        }
    }

    public void initRewardedVideo() {

        try {

            rewardedVideoAd = new RewardedVideoAd(context, context.getString(R.string.FB_Ads_RewardedAd_ID));

            rewardedListener = new FbRewardedListener(this);

            loadRewardedVideo();

        } catch (Exception e) {
            AppConfig.log(fbTag, "Exception : " + e);
        }
    }

    public void loadInterstitial() {

        try {

            // When canLoadAds() is false nothing is requested and the counter stays unchanged, so
            // a blocked attempt does not use up the limit.
            if (((MainActivity) context).adController.canLoadAds()) {

                // Only requests a new ad while the load counter is under its limit
                if (AppConfig.interstitialLoads < AppConfig.interstitialLimit) {
                    AppConfig.log(fbTag, "loading now, fbAdsShown_interstitial : " + AppConfig.interstitialLoads);
                    AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                    interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialListener).build());
                    // With a limit of 3, the initial load plus two dismissals use it up, and no
                    // later request is made. The counter is incremented after loadAd, so a load
                    // that throws is not counted.
                    AppConfig.interstitialLoads++;
                } else {
                    AppConfig.log(fbTag, "NOT loading now because, fbAdsShown_interstitial : " + AppConfig.interstitialLoads);
                }

            }

        } catch (Exception e) {
            AppConfig.log(fbTag, "Exception : " + e);
        }
    }

    public void loadRewardedVideo() {

        try {

            if (((MainActivity) context).adController.canLoadAds()) {

                // Only requests a new ad while the load counter is under its limit
                if (AppConfig.rewardedLoads < AppConfig.rewardedLimit) {
                    AppConfig.log(fbTag, "loading now, fbAdsShown_rewarded : " + AppConfig.rewardedLoads);
                    AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");
                    rewardedVideoAd.loadAd(rewardedVideoAd.buildLoadAdConfig().withAdListener(rewardedListener).build());
                    // Counted once loadAd returns, even if the load later fails in onError. With a
                    // limit of 2, the initial load plus one close use it up. The counters are
                    // static on AppConfig, so a new manager or destroyAds does not reset them.
                    AppConfig.rewardedLoads++;
                } else {
                    AppConfig.log(fbTag, "NOT loading now because, fbAdsShown_rewarded : " + AppConfig.rewardedLoads);
                }

            }
        } catch (Exception e) {
            AppConfig.log(fbTag, "Exception : " + e);
        }
    }

    /**
     * The checks run in order: missing or not loaded, then invalidated; show() is called only when
     * both pass, and both failures log the same message.
     */
    public boolean showInterstitial() {

        try {

            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
                AppConfig.log(interstitialTag, "The Interstitial Ad wasn't loaded yet.");
                return false;
            } else if (interstitialAd.isAdInvalidated()) {
                AppConfig.log(interstitialTag, "The Interstitial Ad wasn't loaded yet.");
                return false;
            } else {
                interstitialAd.show();

                return true;
            }

        } catch (Exception e) {
            AppConfig.log(interstitialTag, "FbAudienceNetwork - FB_Ads_showInterstitialAd - Exception : " + e);
            return false;
        }
    }

    public boolean showRewardedVideo() {

        try {

            if (rewardedVideoAd == null || !rewardedVideoAd.isAdLoaded()) {
                AppConfig.log(fbTag, "The Rewarded Ad wasn't loaded yet.");
                return false;
            } else if (rewardedVideoAd.isAdInvalidated()) {
                AppConfig.log(fbTag, "The Rewarded Ad wasn't loaded yet.");
                return false;
            } else {
                rewardedVideoAd.show();
                return true;
            }

        } catch (Exception e) {
            AppConfig.log(fbTag, "FbAudienceNetwork - FB_Ads_showRewardedVideoAd - Exception : " + e);
        }

        return false;
    }

    /**
     * Same three conditions as showRewardedVideo, so true means a show call right after would
     * reach show().
     */
    public boolean isRewardedVideoReady() {

        try {

            if (rewardedVideoAd != null && rewardedVideoAd.isAdLoaded() && !rewardedVideoAd.isAdInvalidated()) {
                return true;
            }

        } catch (Exception e) {
            AppConfig.log(fbTag, "Exception : " + e);
        }

        return false;
    }

    /**
     * The SDK is initialized before either ad is built; the rewarded video is created and loaded
     * first, then the interstitial.
     */
    public void initAudienceNetwork() {

        AudienceNetworkAds.initialize(context);

        initRewardedVideo();

        initInterstitial();
    }

    /**
     * Leaves the listeners and load counters alone; calling the init methods again builds fresh
     * ads, subject to the same limits.
     */
    public void destroyAds() {
        try {
            if (rewardedVideoAd != null) {
                rewardedVideoAd.destroy();
                // Nulling the fields makes later show and ready checks return false instead of
                // touching a destroyed ad.
                rewardedVideoAd = null;
            }

            if (interstitialAd != null) {
                interstitialAd.destroy();
                interstitialAd = null;
            }

        } catch (Exception e) {
            AppConfig.log(fbTag, "onDestroy - Exception : " + e);
        }
    }
}
