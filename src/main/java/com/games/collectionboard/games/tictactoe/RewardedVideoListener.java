/*
 * Receives rewarded-video callbacks from the ad SDK and logs each one under a fixed tag. Only a
 * fully watched video changes state, by adding tickets to the main activity; clicks, loads,
 * errors, impressions and closing are only logged.
 */
package com.games.collectionboard.games.tictactoe;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

class RewardedVideoListener implements RewardedVideoAdListener {
    final TicTacToe_MainActivity activity;

    RewardedVideoListener(TicTacToe_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClicked(Ad ad) {
        Log.d("TAG_FB_Ads_rewarded", "Rewarded video ad clicked!");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        Log.d("TAG_FB_Ads_rewarded", "Rewarded video ad is loaded and ready to be displayed!");
    }

    /**
     * A load failure is only logged, so no tickets are granted and nothing is retried from here.
     */
    @Override
    public void onError(Ad ad, AdError adError) {
        Log.d("TAG_FB_Ads_rewarded", "Rewarded video ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        Log.d("TAG_FB_Ads_rewarded", "Rewarded video ad impression logged!");
    }

    @Override
    public void onRewardedVideoClosed() {
        // Closing the video grants nothing by itself; the reward depends only on the completion
        // callback.
        Log.d("TAG_FB_Ads_rewarded", "Rewarded video ad closed!");
    }

    @Override
    public void onRewardedVideoCompleted() {
        Log.d("TAG_FB_Ads_rewarded", "Rewarded video completed!");
        // Each completed video adds exactly three tickets. Closing early without completion adds
        // none.
        activity.addTickets(3);
    }
}
