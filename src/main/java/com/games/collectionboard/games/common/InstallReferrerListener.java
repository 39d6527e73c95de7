package com.games.collectionboard.games.common;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import com.games.collectionboard.AppConfig;

/**
 * Receives the referrer client's setup result. Only an OK response with a matching referrer opens
 * MainActivity; every other outcome leaves the start screen showing.
 */
class InstallReferrerListener implements InstallReferrerStateListener {
    final StartScreen screen;
    final InstallReferrerClient referrerClient;
    // ----------------------- Constructor -----------------------
    InstallReferrerListener(StartScreen screen, InstallReferrerClient referrerClient){
        this.screen = screen;
        this.referrerClient = referrerClient;
    }
    @Override
    public void onInstallReferrerServiceDisconnected() {
        AppConfig.log(StartScreen.logTag, "StartScreen - onInstallReferrerServiceDisconnected");
    }
    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        switch (responseCode){
            case InstallReferrerClient.InstallReferrerResponse.OK:
                AppConfig.log(StartScreen.logTag, "StartScreen - onInstallReferrerSetupFinished - Connection established.");

                try{
                    // The referrer is queried only after an OK response. Any failure here,
                    // including a null referrer string, is caught and logged.
                    ReferrerDetails response = referrerClient.getInstallReferrer();
                    String installReferrer = response.getInstallReferrer();
                    long installReferrerClickTime = response.getReferrerClickTimestampSeconds();
                    long appInstallTime = response.getInstallBeginTimestampSeconds();
                    boolean instantExperienceLaunched = response.getGooglePlayInstantParam();
                    AppConfig.log(StartScreen.logTag, "\nReferrer is : " + "\n" + installReferrer + "\nReferrer Click Time is : " + installReferrerClickTime + "\nApp Install Time : " + appInstallTime + "\ninstantExperienceLaunched : " + instantExperienceLaunched);
                    // This is a substring match, so the keyword may appear anywhere in the
                    // referrer.
                    if(installReferrer.contains(AppConfig.referrerKeyword)){
                        screen.openMainActivity();
                    }

                }catch(Exception e){
                    AppConfig.log(StartScreen.logTag, "StartScreen - onInstallReferrerSetupFinished - Exception : " + e);
                }

                break;
            // These codes are only logged. Codes not listed in this switch do nothing.
            case InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED:
                AppConfig.log(StartScreen.logTag, "StartScreen - onInstallReferrerSetupFinished - API not available on the current Play Store app.");
                break;
            case InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE:
                AppConfig.log(StartScreen.logTag, "StartScreen - onInstallReferrerSetupFinished - Connection couldn't be established.");
                break;
        }
        // The referrer is read once, so the service connection is ended whatever the response.
        referrerClient.endConnection();
    }
} // end: class InstallReferrerListener
