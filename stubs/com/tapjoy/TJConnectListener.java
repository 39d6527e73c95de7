// Stand-in for the Tapjoy offerwall SDK's connect callbacks (see Tapjoy).
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
    void onConnectFailure();
}
