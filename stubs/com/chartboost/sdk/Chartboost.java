// Stand-in for the Chartboost ad SDK, which no registry here serves: a plain ad network with no
// server. Starting it and caching an ad succeed at once; showing a cached ad plays it through the
// delegate's callbacks and uses it up.
package com.chartboost.sdk;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class Chartboost {

    private static boolean started;
    private static ChartboostDelegate delegate = new ChartboostDelegate() { };
    private static final Set<String> interstitials = new HashSet<>();
    private static final Set<String> rewardedVideos = new HashSet<>();

    public static void startWithAppId(Context context, String appId, String appSignature) {
        started = true;
        interstitials.clear();
        rewardedVideos.clear();
    }

    public static void setDelegate(ChartboostDelegate chartboostDelegate) {
        if (!started) throw new IllegalStateException("Chartboost is not started");
        delegate = chartboostDelegate;
        delegate.didInitialize();
    }

    public static void cacheInterstitial(String location) {
        if (started && delegate.shouldRequestInterstitial(location) && interstitials.add(location)) {
            delegate.didCacheInterstitial(location);
        }
    }

    public static void cacheRewardedVideo(String location) {
        if (started && rewardedVideos.add(location)) {
            delegate.didCacheRewardedVideo(location);
        }
    }

    public static boolean hasInterstitial(String location) {
        return interstitials.contains(location);
    }

    public static boolean hasRewardedVideo(String location) {
        return rewardedVideos.contains(location);
    }

    public static void showInterstitial(String location) {
        if (delegate.shouldDisplayInterstitial(location) && interstitials.remove(location)) {
            delegate.willDisplayInterstitial(location);
            delegate.didDisplayInterstitial(location);
            delegate.didCloseInterstitial(location);
            delegate.didDismissInterstitial(location);
        }
    }

    public static void showRewardedVideo(String location) {
        if (delegate.shouldDisplayRewardedVideo(location) && rewardedVideos.remove(location)) {
            delegate.willDisplayVideo(location);
            delegate.didDisplayRewardedVideo(location);
            // The reward passed is always 1 in this stub; in the SDK it is the amount set for that
            // rewarded video.
            delegate.didCompleteRewardedVideo(location, 1);
            delegate.didCloseRewardedVideo(location);
            delegate.didDismissRewardedVideo(location);
        }
    }

    public static boolean onBackPressed() {
        // No ad stays on screen after its show, so there is never one to close.
        return false;
    }
}
