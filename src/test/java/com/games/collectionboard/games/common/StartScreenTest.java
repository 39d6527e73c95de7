/*
 * Robolectric tests of StartScreen's launch routing and its buttons. Each test builds a fresh
 * StartScreen, idles the main looper so that work posted during setup runs, and reads the next
 * started activity; a null result means the screen stayed put. installPlayStore fakes a Play Store
 * whose install referrer service returns a chosen referrer. The cases cover the first launch, the
 * referrer keyword, a stored settings time, the open-direct extra and the debug override.
 */
package com.games.collectionboard.games.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.os.Bundle;


import com.games.collectionboard.AppConfig;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.R;
import com.games.collectionboard.games.onetox.onetox_MainActivity;
import com.games.collectionboard.games.tictactoe.TicTacToe_MainActivity;
import com.games.collectionboard.sharedpreferences.GP_SP;
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    final Application app = RuntimeEnvironment.getApplication();

    /**
     * The debug flags are static in AppConfig, so each test clears them to keep them out of the
     * next one.
     */
    @After
    public void resetDebugMode() {
        AppConfig.debugMode = false;
        AppConfig.directOpenNotGames = false;
    }

    /** A Play Store whose install referrer service answers with the given referrer. */
    void installPlayStore(String referrer) {
        // Registers the package, the service, its bind action and a stub binder, so a bind for the
        // install referrer reaches the stub below.
        ComponentName service = new ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService");
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = service.getPackageName();
        playStore.versionCode = 80837300;
        shadowOf(app.getPackageManager()).installPackage(playStore);
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE"));
        shadowOf(app).setComponentNameAndServiceForBindService(service, new IGetInstallReferrerService.Stub() {
            @Override
            public Bundle c(Bundle request) {
                Bundle details = new Bundle();
                details.putString("install_referrer", referrer);
                details.putLong("install_begin_timestamp_seconds", System.currentTimeMillis() / 1000);
                return details;
            }
        });
    }

    StartScreen launch(Intent intent) {
        StartScreen screen = Robolectric.buildActivity(StartScreen.class, intent).setup().get();
        // Runs callbacks queued during setup, such as the referrer answer, before the test checks
        // the routing.
        ShadowLooper.idleMainLooper();
        return screen;
    }

    String nextScreen(StartScreen screen) {
        Intent next = shadowOf(screen).getNextStartedActivity();
        // Null when nothing was started, so tests can assert that the start screen stayed.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void firstLaunchStaysAndCountsTheOpen() {
        // With no referrer service and no stored time, the first launch starts nothing, and each
        // launch adds one to the open count.
        StartScreen screen = launch(null);
        assertNull(nextScreen(screen));
        assertEquals(1, GP_SP.getInstance(app).getAppOpenCount());
        launch(null);
        assertEquals(2, GP_SP.getInstance(app).getAppOpenCount());
    }

    @Test
    public void referrerWithTheKeywordOpensMainActivity() {
        // A referrer holding AppConfig.referrerKeyword opens MainActivity and finishes the start
        // screen.
        installPlayStore("utm_source=ads&utm_campaign=" + AppConfig.referrerKeyword);
        StartScreen screen = launch(null);
        assertEquals(MainActivity.class.getName(), nextScreen(screen));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void referrerWithoutTheKeywordStays() {
        // An organic referrer without the keyword leaves the start screen in place.
        installPlayStore("utm_source=google-play&utm_medium=organic");
        StartScreen screen = launch(null);
        assertNull(nextScreen(screen));
    }

    @Test
    public void storedSettingsTimeOpensMainActivity() {
        // A stored time above 0 routes to MainActivity, and 1 is the smallest such value.
        GP_SP.getInstance(app).setSettingsTime(1);
        assertEquals(MainActivity.class.getName(), nextScreen(launch(null)));
    }

    @Test
    public void openDirectExtraOpensMainActivity() {
        Intent intent = new Intent(app, StartScreen.class).putExtra(AppConfig.openDirectExtra, true);
        assertEquals(MainActivity.class.getName(), nextScreen(launch(intent)));
    }

    @Test
    public void debugOverrideOpensMainActivityAfterTheFirstLaunch() {
        AppConfig.debugMode = true;
        AppConfig.directOpenNotGames = true;
        // An open count of 1 makes this launch a later one, which the override needs.
        GP_SP.getInstance(app).setAppOpenCount(1);
        assertEquals(MainActivity.class.getName(), nextScreen(launch(null)));
    }

    @Test
    public void buttonsOpenTheGamesAndThePrivacyPolicy() {
        StartScreen screen = launch(null);
        screen.findViewById(R.id.tictactoeButton).performClick();
        assertEquals(TicTacToe_MainActivity.class.getName(), nextScreen(screen));
        screen.findViewById(R.id.onetoxButton).performClick();
        assertEquals(onetox_MainActivity.class.getName(), nextScreen(screen));
        screen.findViewById(R.id.privacyPolicyButton).performClick();
        // getNextStartedActivity pops each started intent, so each assert sees only the latest
        // click; the last click opens the privacy policy page with ACTION_VIEW.
        Intent privacy = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        assertEquals("http://appmaker.example/PrivacyPolicy/privacy_policy.php", privacy.getDataString());
    }
}
