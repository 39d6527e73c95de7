package com.games.collectionboard;

import android.util.Log;

/**
 * App-wide settings, and the ad load counters that FbAdsManager shares between its instances.
 */
public class AppConfig {

    public static boolean loggingEnabled = true;
    public static boolean debugEnabled = false;

    // Startup routing (StartScreen)
    public static boolean startupFlowEnabled = true;
    public static boolean debugMode = false;
    public static boolean directOpenNotGames = false;
    public static String referrerKeyword = "rewards";
    public static String openDirectExtra = "open_direct";
    public static String gamesPackage = "com.games.collectionboard";

    // Reward types granted by MainActivity
    public static String rewardType = "coins";
    public static String offerwallTag = "offerwall";

    // Audience Network load requests
    public static int interstitialLimit = 3;
    public static int rewardedLimit = 3;
    public static int interstitialLoads = 0;
    public static int rewardedLoads = 0;

    public static void log(String tag, String msg) {
        if (loggingEnabled) Log.d(tag, msg);
    }
}
