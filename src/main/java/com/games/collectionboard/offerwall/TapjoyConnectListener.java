package com.games.collectionboard.offerwall;

import com.tapjoy.TJConnectListener;

// ================== CLASS TapjoyConnectListener ===================
class TapjoyConnectListener implements TJConnectListener {
    /**
     * Both callbacks forward straight to this manager. On connect success, the manager loads the
     * offerwall placement.
     */
    final OfferwallManager manager;
    // ----------------------- Constructor -----------------------
    TapjoyConnectListener(OfferwallManager manager) {
        this.manager = manager;
    }
    // ======================= Interface =======================
    @Override
    public void onConnectFailure() {
        manager.onConnectFailed();
    }

    @Override
    public void onConnectSuccess() {
        manager.onConnectSuccess();
    }

} // end: class TapjoyConnectListener
