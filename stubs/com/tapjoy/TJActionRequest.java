// Stand-in for the Tapjoy offerwall SDK's reward or purchase request (see Tapjoy): records that
// the app has completed it.
package com.tapjoy;

public class TJActionRequest {
    public boolean isCompleted;

    public void completed() {
        isCompleted = true;
    }
}
