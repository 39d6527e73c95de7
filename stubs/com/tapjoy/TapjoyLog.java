// Stand-in for the Tapjoy offerwall SDK's log (see Tapjoy): writes to the Android log.
package com.tapjoy;

import android.util.Log;

public class TapjoyLog {
    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
