package com.games.collectionboard.offerwall;

import com.games.collectionboard.MainActivity;
import com.games.collectionboard.AppConfig;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJError;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.TapjoyLog;

// ================== CLASS TapjoyPlacementListener ===================
class TapjoyPlacementListener implements TJPlacementListener {
    final OfferwallManager manager;
    // ----------------------- Constructor -----------------------
    TapjoyPlacementListener(OfferwallManager manager) {
        this.manager = manager;
    }
    // ======================= Interface =======================
    @Override
    public void onRequestSuccess(TJPlacement placement) {
        AppConfig.log("TAG_Tapjoy", "onRequestSuccess for placement " + placement.getName());
        // A successful request can still carry no content. That case is only logged, so showAd
        // will later find nothing ready.
        if (!placement.isContentAvailable()) {
            AppConfig.log("TAG_Tapjoy", "No Offerwall content available for placement " + placement.getName());
        }
    }
    @Override
    public void onContentShow(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onContentShow for placement " + placement.getName());
        AppConfig.log("TAG_Tapjoy", "onContentShow for placement " + placement.getName());
        // Showing content starts a fresh placement load, which replaces manager.placement for the
        // next showAd call.
        manager.loadOfferwall();
    }
    @Override
    public void onContentDismiss(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onContentDismiss for placement " + placement.getName());
        AppConfig.log("TAG_Tapjoy", "onContentDismiss for placement " + placement.getName());
    }
    @Override
    public void onRequestFailure(TJPlacement placement, TJError error) {
        AppConfig.log("TAG_Tapjoy", "onRequestFailure for placement " + placement.getName() + ", Error: " + error);
    }
    @Override
    public void onContentReady(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onContentReady for placement " + placement.getName());
        AppConfig.log("TAG_Tapjoy", "onContentReady for placement " + placement.getName());
    }
    @Override
    public void onClick(TJPlacement placement) {
        TapjoyLog.i("TAG_Tapjoy", "onClick for placement " + placement.getName());
        AppConfig.log("TAG_Tapjoy", "onClick for placement " + placement.getName());
    }
    @Override
    public void onRewardRequest(TJPlacement placement, TJActionRequest request, String itemId, int quantity) {
        AppConfig.log("TAG_Tapjoy", "onRewardRequest for placement " + placement.getName());
        AppConfig.log("TAG_Tapjoy", "Reward request: Placement: " + placement.getName() + " for: " + quantity + " " + itemId + "(s)");
        ((MainActivity) manager.context).grantReward(AppConfig.offerwallTag);
        // Marks the reward request as handled once the reward has been granted.
        request.completed();
    }
    @Override
    public void onPurchaseRequest(TJPlacement placement, TJActionRequest request, String itemId) {
        // Purchase requests are only logged, and the request is never completed here.
        AppConfig.log("TAG_Tapjoy", "onPurchaseRequest for placement " + placement.getName());
    }
} // end: class TapjoyPlacementListener
