// Stand-in for the Audience Network ad SDK's interstitial (see Ad): show plays it through its
// listener.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends Ad {

    /**
     * Ignores both arguments; the SDK loads the id's placement.
     */
    public InterstitialAd(Context context, String placementId) { }

    public boolean show() {
        if (!useUp()) return false;
        InterstitialAdListener adListener = (InterstitialAdListener) listener;
        adListener.onInterstitialDisplayed(this);
        adListener.onLoggingImpression(this);
        adListener.onInterstitialDismissed(this);
        return true;
    }
}
