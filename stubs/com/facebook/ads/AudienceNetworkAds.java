// Stand-in for the Audience Network ad SDK's start (see Ad): there is no server to reach.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) { }
}
