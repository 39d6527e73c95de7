/*
 * Checks MainActivity's offerwall against the Tapjoy stub. Pressing the offerwall button shows the
 * manager's placement, and the completed video adds one reward under AppConfig.offerwallTag in
 * settingsPrefs; the manager then requests a new placement, which is already ready. A reward
 * request through TapjoyPlacementListener adds one reward and is marked completed. A manager
 * created after setup shows nothing.
 */
package com.games.collectionboard.offerwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.games.collectionboard.AppConfig;
import com.games.collectionboard.MainActivity;
import com.games.collectionboard.R;
import com.tapjoy.TJActionRequest;
import com.tapjoy.TJPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfferwallTest {

    @Test
    public void offerwallVideoGrantsTheOfferwallRewardAndLoadsTheNextPlacement() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Kept only to check that after the show the manager holds a different placement object.
        TJPlacement shown = main.offerwallManager.placement;
        main.findViewById(R.id.offerwallButton).performClick();
        assertEquals(1, main.settingsPrefs.getRewardCount(AppConfig.offerwallTag));
        assertNotSame(shown, main.offerwallManager.placement);
        assertTrue(main.offerwallManager.placement.isContentReady());
    }

    @Test
    public void rewardRequestGrantsTheOfferwallRewardAndIsCompleted() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TJActionRequest request = new TJActionRequest();
        // The reward count rises by one even though the request names a quantity of 5.
        new TapjoyPlacementListener(main.offerwallManager).onRewardRequest(main.offerwallManager.placement, request, "coins", 5);
        assertEquals(1, main.settingsPrefs.getRewardCount(AppConfig.offerwallTag));
        assertTrue(request.isCompleted);
    }

    @Test
    public void offerwallOpenedBeforeConnectShowsNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Replaces the manager setup made with a new one; showAd returns false and no reward is
        // counted.
        main.offerwallManager = new OfferwallManager(main);
        main.findViewById(R.id.offerwallButton).performClick();
        assertFalse(main.offerwallManager.showAd());
        assertEquals(0, main.settingsPrefs.getRewardCount(AppConfig.offerwallTag));
    }
}
