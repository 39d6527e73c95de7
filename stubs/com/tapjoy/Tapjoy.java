// Stand-in for the Tapjoy offerwall SDK, which no registry here serves: a plain offerwall with no
// server and nothing on screen. connect connects at once; each placement's content is ready as
// soon as it is requested.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

    private static boolean connected;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
        // The key and flags are ignored and failure never comes, unlike the SDK's connect.
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    // The stand-in logs nothing of its own and shows content over no activity.
    public static void setDebugEnabled(boolean enabled) { }

    public static void setActivity(Activity activity) { }

    public static void onActivityStart(Activity activity) { }

    public static void onActivityStop(Activity activity) { }
}
