/*
 * Logs rewarded-video events, grants the reward when a video completes, and asks the manager for
 * the next video when one closes. The reload goes through FbAdsManager.loadRewardedVideo, which
 * applies the canLoadAds() gate and the rewarded load limit.
 */
package com.games.collectionboard.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;
import com.games.collectionboard.AppConfig;
import com.games.collectionboard.MainActivity;

class FbRewardedListener implements RewardedVideoAdListener {

    final FbAdsManager manager;

    FbRewardedListener(FbAdsManager m){
        manager = m;
    }

    @Override
    public void onAdClicked(Ad ad) {
        AppConfig.log(manager.fbTag, "Rewarded video ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AppConfig.log(manager.fbTag, "Rewarded video ad is loaded and ready to be displayed!");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AppConfig.log(manager.fbTag, "Rewarded video ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AppConfig.log(manager.fbTag, "Rewarded video ad impression logged!");

    }

    /**
     * The next video is requested only after a close; a failed load in onError is not retried.
     */
    @Override
    public void onRewardedVideoClosed() {
        AppConfig.log(manager.fbTag, "Rewarded video ad closed!");
        manager.loadRewardedVideo();
    }

    /**
     * The reward is granted on completion, not on close. manager.context must be a MainActivity,
     * and a failed cast is not caught here.
     */
    @Override
    public void onRewardedVideoCompleted() {
        AppConfig.log(manager.fbTag, "Rewarded video completed!");
        ((MainActivity)manager.context).grantReward(AppConfig.rewardType);
    }
}
