/*
 * Wraps the static Chartboost SDK calls for one interstitial location and one rewarded-video
 * location. startChartboost must run first: it starts the SDK with the app id and signature from
 * string resources, installs the listener as delegate, and caches both ads. The show methods then
 * display an ad only if one is already cached. Every SDK call is wrapped so an exception is logged
 * and reported as false or ignored, never thrown to the caller.
 */
package com.games.collectionboard.chartboost;

import android.content.Context;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.games.collectionboard.AppConfig;
import com.games.collectionboard.R;

public class ChartboostManager {

    /**
     * Built in the constructor and handed to the SDK in startChartboost.
     */
    public ChartboostDelegate delegate;
    Context context;
    /**
     * Static so the listener and the static show methods log under the same tag.
     */
    public static String tag = "TAG_Chartboost_Ads";

    /**
     * The listener only keeps a reference to this manager and reads context later, so it is safe
     * to create it before context is assigned.
     */
    public ChartboostManager(final Context context) {
        this.delegate = new ChartboostListener(this);
        this.context = context;
    }

    /**
     * Static, so it works without an instance but finds an ad only after startChartboost has
     * cached one. "Default" must match the location used by cacheInterstitial.
     */
    public static boolean showInterstitial() {
        try {
            if (Chartboost.hasInterstitial("Default")) {
                Chartboost.showInterstitial("Default");
                return true;
            } else {
                AppConfig.log(tag, "The Interstitial Ad wasn't loaded yet.");
                return false;
            }
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
            return false;
        }
    }

    public static boolean showRewardedVideo() {
        try {
            // "Game Over" must match the location used by cacheRewardedVideo and hasRewardedVideo,
            // or no cached video is ever found.
            if (Chartboost.hasRewardedVideo("Game Over")) {
                Chartboost.showRewardedVideo("Game Over");
                return true;
            } else {
                AppConfig.log(tag, "The Rewarded Ad wasn't loaded yet.");
                return false;
            }
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
            return false;
        }
    }

    public void cacheInterstitial() {
        try {
            Chartboost.cacheInterstitial("Default");
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
        }
    }

    public void cacheRewardedVideo() {
        try {
            Chartboost.cacheRewardedVideo("Game Over");
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
        }
    }

    /**
     * Same check as showRewardedVideo without showing anything; an exception counts as not ready.
     */
    public boolean hasRewardedVideo(){
        try {
           return (Chartboost.hasRewardedVideo("Game Over"));
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
        }
        return false;
    }

    public void onStart() {

    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {

    }

    public void onDestroy() {

    }

    /**
     * True when Chartboost consumed the back press, so the caller should skip its own back
     * handling; an exception counts as not consumed.
     */
    public boolean handleBackPress() {
        try {
            if (Chartboost.onBackPressed()) return true;
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
        }
        return false;
    }

    public void startChartboost() {
        try {
            // The delegate is set before caching starts, so the cache callbacks reach the listener.
            Chartboost.startWithAppId(context, context.getString(R.string.Chartboost_AppId), context.getString(R.string.Chartboost_AppSign));
            Chartboost.setDelegate(delegate);
            cacheInterstitial();
            cacheRewardedVideo();
        } catch (Exception e) {
            AppConfig.log(tag, "Exception : " + e);
        }
    }
}
