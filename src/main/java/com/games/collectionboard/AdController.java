package com.games.collectionboard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Decides whether ads may be requested: only while the device has a connected network.
 */
public class AdController {

    final Context context;

    public AdController(Context context) {
        this.context = context;
    }

    public boolean canLoadAds() {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }
}
