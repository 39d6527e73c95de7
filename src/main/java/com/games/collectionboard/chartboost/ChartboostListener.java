/*
 * Logs every Chartboost ad event under ChartboostManager's tag and turns a completed rewarded
 * video into a reward. ChartboostManager creates one instance and passes it to the SDK as its
 * delegate in startChartboost, so these callbacks only fire after that call. The only call outside
 * logging is the reward grant, which goes through the manager's context as a MainActivity. Each
 * should* query answers yes, so this delegate never blocks a request or a display.
 */
package com.games.collectionboard.chartboost;

import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.games.collectionboard.AppConfig;
import com.games.collectionboard.MainActivity;

class ChartboostListener extends ChartboostDelegate {

    /**
     * Source of the shared log tag and of the context used to grant rewards; set once and never
     * replaced.
     */
    final ChartboostManager manager;

    ChartboostListener(ChartboostManager m){
        this.manager = m;
    }

    @Override
    public void didCacheInPlay(String location) {
        AppConfig.log(manager.tag, "In Play loaded at " + location);
    }

    @Override
    public void didCacheInterstitial(String location) {
        AppConfig.log(manager.tag, "Interstitial cached at " + location);
    }

    @Override
    public void didCacheRewardedVideo(String location) {
        AppConfig.log(manager.tag, "Did cache rewarded video " + location);
    }

    @Override
    public void didClickInterstitial(String location) {
        AppConfig.log(manager.tag, "Interstitial clicked at " + location);
    }

    @Override
    public void didClickRewardedVideo(String location) {
        AppConfig.log(manager.tag, "Rewarded video clicked at " + location);
    }

    /**
     * Closing and dismissing only log, so no new interstitial is cached here; a fresh one is
     * cached only when ChartboostManager.cacheInterstitial runs again.
     */
    @Override
    public void didCloseInterstitial(String location) {
        AppConfig.log(manager.tag, "Interstitial closed at " + location);
    }

    @Override
    public void didCloseRewardedVideo(String location) {
        AppConfig.log(manager.tag, "Rewarded video closed at " + location);
    }

    /**
     * The SDK's reward amount is only logged; the grant always uses AppConfig.rewardType.
     * manager.context must be a MainActivity, otherwise the cast throws a ClassCastException that
     * nothing in this method catches.
     */
    @Override
    public void didCompleteRewardedVideo(String location, int reward) {
        AppConfig.log(manager.tag, "Rewarded video completed at " + location + " for reward: " + reward);
        ((MainActivity)manager.context).grantReward(AppConfig.rewardType);
    }

    @Override
    public void didDismissInterstitial(String location) {
        AppConfig.log(manager.tag, "Interstitial dismissed at " + location);
    }

    @Override
    public void didDismissRewardedVideo(String location) {
        AppConfig.log(manager.tag, "Rewarded video dismissed at " + location);
    }

    @Override
    public void didDisplayInterstitial(String location) {
        AppConfig.log(manager.tag, "Interstitial displayed at " + location);
    }

    @Override
    public void didDisplayRewardedVideo(String location) {
        AppConfig.log(manager.tag, "Rewarded video displayed at " + location);
    }

    @Override
    public void didFailToLoadInPlay(String location, CBError.CBImpressionError error) {
        AppConfig.log(manager.tag, "In play failed to load at " + location + ", with error: " + error);
    }

    @Override
    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {
        AppConfig.log(manager.tag, "Interstitial failed to load at " + location + " with error: " + error.name());
    }

    @Override
    public void didFailToLoadRewardedVideo(String location, CBError.CBImpressionError error) {
        AppConfig.log(manager.tag, "Rewarded Video failed to load at " + location + " with error: " + error.name());
    }

    /**
     * A null uri is written as the text "null" so the message still builds.
     */
    @Override
    public void didFailToRecordClick(String uri, CBError.CBClickError error) {
        AppConfig.log(manager.tag, "Failed to record click " + (uri != null ? uri : "null") + ", error: " + error.name());
    }

    /**
     * Only logs; caching is started by ChartboostManager.startChartboost right after the delegate
     * is set, not from this callback.
     */
    @Override
    public void didInitialize() {
        AppConfig.log(manager.tag, "Chartboost SDK is initialized and ready!");
    }

    /**
     * Always true, so any limit on showing interstitials has to be applied before
     * ChartboostManager.showInterstitial is called.
     */
    @Override
    public boolean shouldDisplayInterstitial(String location) {
        AppConfig.log(manager.tag, "Should display interstitial at " + location + "?");
        return true;
    }

    @Override
    public boolean shouldDisplayRewardedVideo(String location) {
        AppConfig.log(manager.tag, "Should display rewarded video at " + location + "?");
        return true;
    }

    /**
     * Always true, so every cacheInterstitial request goes ahead as far as this delegate decides.
     */
    @Override
    public boolean shouldRequestInterstitial(String location) {
        AppConfig.log(manager.tag, "Should request interstitial at " + location + "?");
        return true;
    }

    @Override
    public void willDisplayInterstitial(String location) {
        AppConfig.log(manager.tag, "Will display interstitial at " + location);
    }

    @Override
    public void willDisplayVideo(String location) {
        AppConfig.log(manager.tag, "Will display video at " + location);
    }
}
