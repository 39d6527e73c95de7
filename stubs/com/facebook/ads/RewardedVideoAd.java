// Stand-in for the Audience Network ad SDK's rewarded video (see Ad): show plays it to its end
// through its listener.
package com.facebook.ads;

import android.content.Context;

public class RewardedVideoAd extends Ad {

    /**
     * Ignores both arguments; the SDK loads the id's placement.
     */
    public RewardedVideoAd(Context context, String placementId) { }

    public boolean show() {
        if (!useUp()) return false;
        RewardedVideoAdListener adListener = (RewardedVideoAdListener) listener;
        adListener.onLoggingImpression(this);
        adListener.onRewardedVideoCompleted();
        adListener.onRewardedVideoClosed();
        return true;
    }
}
