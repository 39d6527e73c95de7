package com.games.collectionboard.offerwall;

import android.content.Context;

import com.games.collectionboard.MainActivity;
import com.games.collectionboard.AppConfig;
import com.games.collectionboard.R;
import com.tapjoy.TJPlacement;
import com.tapjoy.Tapjoy;

import java.util.Hashtable;

public class OfferwallManager {
    /**
     * This must be a MainActivity, because several methods cast it without checking.
     */
    Context context;                                // tapjoy
    public TJPlacement placement;                   // tapjoy
    // ================================================================================
    public OfferwallManager(Context context){
        this.context = context;
    }
    // ================================================================================
    private void initTapjoy(){
        Hashtable<String, Object> connectFlags = new Hashtable<>();
        // Tapjoy's logging follows the app-wide logging flag.
        connectFlags.put("TJC_OPTION_ENABLE_LOGGING", AppConfig.loggingEnabled);
        String tapjoysdkKey = context.getString(R.string.TAPJOYS_KEY);
        // Connecting is asynchronous. The listener calls onConnectSuccess, which performs the
        // first loadOfferwall.
        Tapjoy.connect(this.context, tapjoysdkKey, connectFlags, new TapjoyConnectListener(this));
        Tapjoy.setDebugEnabled(AppConfig.debugEnabled);
    }

    final void loadOfferwall(){
        Tapjoy.setActivity((MainActivity) context);
        // Each call creates a new placement with fresh listeners and replaces the previous one.
        placement = Tapjoy.getPlacement("offerwall_unit", new TapjoyPlacementListener(this));
        placement.setVideoListener(new TapjoyVideoListener(this));
        // Before the connect completes, the placement exists but is never requested, so showAd
        // returns false.
        if(Tapjoy.isConnected()){
            placement.requestContent();
        }else{
            AppConfig.log("TAG_Tapjoy", "Tapjoy SDK must finish connecting before requesting content.");
        }
    }
    public void onConnectFailed(){
        AppConfig.log("TAG_Tapjoy", "Tapjoy connect call failed");
    }
    public void onConnectSuccess(){
        Tapjoy.setActivity((MainActivity) this.context);
        AppConfig.log("TAG_Tapjoy", "Tapjoy connect call success");
        loadOfferwall();
    }
    public void connectTapjoy(){
        initTapjoy();
    }
    public void onActivityStart(){
        Tapjoy.onActivityStart((MainActivity) this.context);
    }
    public void onActivityStop(){
        Tapjoy.onActivityStop((MainActivity) this.context);
    }
    public boolean showAd(){
        boolean hasShownAd = false;
        // The placement is null until loadOfferwall has run once, so before connect success
        // nothing is shown.
        if (placement != null && placement.isContentReady()) {
            placement.showContent();
            hasShownAd = true;
        } else {
            AppConfig.log("TAG_Tapjoy", "tapjoy_showAd ::: no content to show, or it has not yet downloaded.");
        }
        // return boolean value
        return hasShownAd;
    }
} // end: class OfferwallManager
