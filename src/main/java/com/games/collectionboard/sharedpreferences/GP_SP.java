/*
 * Wraps one private SharedPreferences file named GP_SP, with a typed getter and setter for each
 * stored value; each getter supplies the default for a missing key. getInstance hands out one
 * shared instance tied to the application context, and every setter writes with apply().
 */
package com.games.collectionboard.sharedpreferences;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values, over one SharedPreferences file. One instance per app.
 */
public class GP_SP {

    private static GP_SP instance;
    private final Context appContext;
    private final SharedPreferences prefs;

    private GP_SP(Context appContext) {
        this.appContext = appContext;
        this.prefs = appContext.getSharedPreferences("GP_SP", Context.MODE_PRIVATE);
    }

    public static GP_SP getInstance(Context context) {
        // Rebuilt when asked from a different application context, such as a new application
        // object for each test; only the application context is kept, never the calling activity.
        if (instance == null || instance.appContext != context.getApplicationContext()) {
            instance = new GP_SP(context.getApplicationContext());
        }
        return instance;
    }

    public long getSettingsTime() {
        // 0 means that no time has been stored yet.
        return prefs.getLong("settingsTime", 0);
    }

    public void setSettingsTime(long time) {
        // apply() updates the in-memory values at once and writes the file in the background, so a
        // read right after sees the new value.
        prefs.edit().putLong("settingsTime", time).apply();
    }

    public int getAppOpenCount() {
        return prefs.getInt("appOpenCount", 0);
    }

    public void setAppOpenCount(int count) {
        prefs.edit().putInt("appOpenCount", count).apply();
    }

    public int getRewardCount(String type) {
        // Each type has its own key, such as "reward_coins" for type "coins", and types never
        // stored read 0.
        return prefs.getInt("reward_" + type, 0);
    }

    public void setRewardCount(String type, int count) {
        prefs.edit().putInt("reward_" + type, count).apply();
    }

    // A new install starts with 3 tickets.
    public int getTickets() {
        return prefs.getInt("tickets", 3);
    }

    public void setTickets(int tickets) {
        prefs.edit().putInt("tickets", tickets).apply();
    }

    public boolean isAutomaticMode() {
        return prefs.getBoolean("automaticMode", false);
    }

    public void setAutomaticMode(boolean automaticMode) {
        prefs.edit().putBoolean("automaticMode", automaticMode).apply();
    }
}
