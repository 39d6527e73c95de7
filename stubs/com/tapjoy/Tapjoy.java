// Stand-in for the Tapjoy offerwall SDK, which no registry here serves: a plain offerwall with no
// server. connect connects at once; each placement's content is ready as soon as it is requested.
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

import java.util.Hashtable;

public class Tapjoy {

    private static boolean connected;
    static boolean debugEnabled;
    static Activity activity;

    public static void connect(Context context, String sdkKey, Hashtable<String, Object> connectFlags, TJConnectListener listener) {
        connected = true;
        listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    public static void setActivity(Activity currentActivity) {
        activity = currentActivity;
    }

    public static TJPlacement getPlacement(String name, TJPlacementListener listener) {
        return new TJPlacement(name, listener);
    }

    public static void onActivityStart(Activity startedActivity) {
        activity = startedActivity;
    }

    public static void onActivityStop(Activity stoppedActivity) {
        if (activity == stoppedActivity) activity = null;
    }
}
