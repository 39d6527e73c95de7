// Stand-in for the Audience Network ad SDK's rewarded video callbacks (see Ad).
package com.facebook.ads;

public interface RewardedVideoAdListener extends AdListener {
    void onRewardedVideoCompleted();
    void onRewardedVideoClosed();
}
