package com.games.collectionboard.offerwall;

import com.games.collectionboard.MainActivity;
import com.games.collectionboard.AppConfig;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementVideoListener;
import com.tapjoy.TapjoyLog;

// ================== CLASS TapjoyVideoListener ===================
class TapjoyVideoListener implements TJPlacementVideoListener {
    final OfferwallManager manager;
    // ----------------------- Constructor -----------------------
    TapjoyVideoListener(OfferwallManager manager) {
        this.manager = manager;
    }
    @Override
    public void onVideoStart(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onVideoStart");
        AppConfig.log("TAG_Tapjoy", "onVideoStart");
    }
    /**
     * Every completed video grants the offerwall reward. This is independent of the grant in the
     * placement listener's onRewardRequest.
     */
    @Override
    public void onVideoComplete(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onVideoComplete");
        AppConfig.log("TAG_Tapjoy", "onVideoComplete");
        ((MainActivity) manager.context).grantReward(AppConfig.offerwallTag);
    }
    @Override
    public void onVideoError(TJPlacement placement, String error) {
        TapjoyLog.i("TAG_Tapjoy", "onVideoError");
        // Video errors are only logged, and no reward is granted.
        AppConfig.log("TAG_Tapjoy", "onVideoError");
    }
} // end: class TapjoyVideoListener
