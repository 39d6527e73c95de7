/*
 * Logs interstitial events and, when the user dismisses an interstitial, asks the manager for the
 * next one. That reload goes through FbAdsManager.loadInterstitial, so canLoadAds() and the load
 * limit still decide whether a request is actually made.
 */
package com.games.collectionboard.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.games.collectionboard.AppConfig;

class FbInterstitialListener implements InterstitialAdListener {

    final FbAdsManager manager;

    FbInterstitialListener(FbAdsManager m) {
        manager = m;
    }

    @Override
    public void onAdClicked ( Ad ad){
        AppConfig.log(manager.fbTag, "Interstitial ad clicked!");
    }

    @Override
    public void onAdLoaded (Ad ad){
        AppConfig.log(manager.fbTag, "Interstitial ad is loaded and ready to be displayed!");
    }

    /**
     * Only logs and does not retry. The attempt was already counted by loadInterstitial, so a
     * failed load still uses up part of the limit.
     */
    @Override
    public void onError (Ad ad, AdError adError){
        AppConfig.log(manager.fbTag, "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onInterstitialDismissed (Ad ad){
        AppConfig.log(manager.fbTag, "Interstitial ad dismissed.");
        manager.loadInterstitial();
    }

    @Override
    public void onInterstitialDisplayed (Ad ad){
        AppConfig.log(manager.fbTag, "Interstitial ad displayed.");
    }

    @Override
    public void onLoggingImpression (Ad ad){
        AppConfig.log(manager.fbTag, "Interstitial ad impression logged!");
    }
}
