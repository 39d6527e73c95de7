// Stand-in for the Tapjoy offerwall SDK's video callbacks (see TJPlacement).
package com.tapjoy;

public interface TJPlacementVideoListener {
    void onVideoStart(TJPlacement placement);
    void onVideoComplete(TJPlacement placement);
    void onVideoError(TJPlacement placement, String error);
}
