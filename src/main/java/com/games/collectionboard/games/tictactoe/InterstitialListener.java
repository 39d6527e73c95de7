/*
 * Receives callbacks from the interstitial ad SDK and logs each event under the main activity's
 * TAG. Only the "displayed" callback reaches back into the activity, through onAdDisplayed;
 * dismissal, errors, loading, clicks and impressions are only logged.
 */
package com.games.collectionboard.games.tictactoe;

import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

class InterstitialListener implements InterstitialAdListener {
    /**
     * The activity is used only to report that an ad was displayed.
     */
    final TicTacToe_MainActivity activity;

    InterstitialListener(TicTacToe_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        // Interstitial displayed callback
        Log.d(TicTacToe_MainActivity.TAG, "Interstitial ad displayed.");
        // This is the one callback with an effect beyond logging, so any display-time bookkeeping
        // lives in the activity.
        activity.onAdDisplayed();
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Interstitial dismissed callback
        Log.d(TicTacToe_MainActivity.TAG, "Interstitial ad dismissed.");
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Ad error callback
        Log.d(TicTacToe_MainActivity.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Interstitial ad is loaded and ready to be displayed
        Log.d(TicTacToe_MainActivity.TAG, "Interstitial ad is loaded and ready to be displayed!");
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Ad clicked callback
        Log.d(TicTacToe_MainActivity.TAG, "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Ad impression logged callback
        Log.d(TicTacToe_MainActivity.TAG, "Interstitial ad impression logged!");
    }
}
