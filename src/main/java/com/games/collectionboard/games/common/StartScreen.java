package com.games.collectionboard.games.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.android.installreferrer.api.InstallReferrerClient;

import com.games.collectionboard.MainActivity;
import com.games.collectionboard.R;
import com.games.collectionboard.games.onetox.onetox_MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.games.collectionboard.AppConfig;
import com.games.collectionboard.sharedpreferences.GP_SP;

public class StartScreen extends AppCompatActivity {

    public GP_SP settingsPrefs;
    public static String logTag = "TAG_StartScreen";

    /**
     * True only when the package has a launchable entry point. Installed packages without one
     * count as absent.
     */
    public boolean isPackageInstalled(String packageName) {
        return (this.getPackageManager().getLaunchIntentForPackage(packageName) != null);
    }
    public void openUrl(String url){
        if(!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://"+ url;
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public void requestInstallReferrer() {
        InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(this).build();
        InstallReferrerListener installReferrerListener = new InstallReferrerListener(this, referrerClient);
        referrerClient.startConnection(installReferrerListener);
    }

    public void openMainActivity(){
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing keeps this screen off the back stack.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.common_start_screen);
        settingsPrefs = GP_SP.getInstance(this);


        if(AppConfig.startupFlowEnabled) {

            try {
                // Opening directly needs both the intent extra and the configured package
                // installed.
                if (getIntent().getBooleanExtra(AppConfig.openDirectExtra, false) && isPackageInstalled(AppConfig.gamesPackage)) {
                    openMainActivity();
                } else {
                    // Checks run in order: stored settings time, then the first-launch referrer
                    // lookup, then the debug override. If none applies, this screen stays.
                    if (settingsPrefs.getSettingsTime() > 0) {
                        AppConfig.log(logTag, "StartScreen - onCreate - sp_settings.getGetSettingsTime() : " + settingsPrefs.getSettingsTime());
                        openMainActivity();

                    } else if (settingsPrefs.getAppOpenCount() <= 0) {
                        AppConfig.log(logTag, "StartScreen - onCreate - sp_settings.getAppOpenCount() : " + settingsPrefs.getAppOpenCount());
                        // This runs only on the first launch, because the count is read before it
                        // is incremented below. The referrer result arrives later, asynchronously.
                        requestInstallReferrer();
                    } else if (AppConfig.debugMode && AppConfig.startupFlowEnabled && AppConfig.directOpenNotGames) {
                        AppConfig.log(logTag, "StartScreen - onCreate - games_debug_shouldDirectlyOpenNotGames : " + AppConfig.directOpenNotGames);
                        openMainActivity();
                    }
                }
            } catch (Exception e) {
                AppConfig.log(logTag, "StartScreen - onCreate - Exception : " + e);
            }
        }

        AppConfig.log(logTag, "StartScreen - onCreate - sp_settings.getAppOpenCount() : " + settingsPrefs.getAppOpenCount());
        // This runs on every create, including after openMainActivity or a caught exception.
        settingsPrefs.setAppOpenCount(settingsPrefs.getAppOpenCount() + 1);
    }


    // region onclicks

    public void showPrivacyPolicy(View view){
        String privacyPolicyUrl = "http://appmaker.example/PrivacyPolicy/privacy_policy.php";
        openUrl(privacyPolicyUrl);
    }

    public void tictactoe_play(View v){
        Intent tictactoe = new Intent(this, TicTacToe_MainActivity.class);
        startActivity(tictactoe);
    }

    public void onetox_play(View v){
        Intent onetox = new Intent(this, onetox_MainActivity.class);
        startActivity(onetox);
    }

    // endregion




}
