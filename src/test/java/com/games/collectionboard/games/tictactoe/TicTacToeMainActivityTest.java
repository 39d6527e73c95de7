/*
 * Checks the tic-tac-toe setup screen, TicTacToe_MainActivity, under Robolectric. It covers the
 * paired mark and opponent checkboxes, the difficulty spinner's four mode flags, the free-tickets
 * button backed by the rewarded-video ad, and the intent Start sends to Afterstart. Spinner
 * selections only reach the flags once the main looper runs, so tests idle it before reading them.
 * The free-tickets countdown is moved forward by idling the looper for set spans of time.
 */
package com.games.collectionboard.games.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import com.games.collectionboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TicTacToeMainActivityTest {

    TicTacToe_MainActivity launch() {
        return Robolectric.buildActivity(TicTacToe_MainActivity.class).setup().get();
    }

    /**
     * The label reads "Tickets: n".
     */
    String tickets(TicTacToe_MainActivity setup) {
        return ((TextView) setup.findViewById(R.id.ticketsText)).getText().toString();
    }

    @Test
    public void eachCheckboxKeepsMarksAndOpponentConsistent() {
        TicTacToe_MainActivity setup = launch();
        // Each mark box sets player one's mark, and its partner on the other side follows: player
        // one's X pairs with player two's O, and player one's O with player two's X.
        setup.playerOneOBox.performClick();
        assertMarks(setup, false);
        setup.playerOneXBox.performClick();
        assertMarks(setup, true);
        setup.playerTwoXBox.performClick();
        assertMarks(setup, false);
        setup.playerTwoOBox.performClick();
        assertMarks(setup, true);
        // Two clicks on playerTwoXBox end with player one as X again, so clicking a checked box
        // flips the marks back rather than leaving it checked.
        setup.playerTwoXBox.performClick();
        setup.playerTwoXBox.performClick();
        assertMarks(setup, true);

        // The opponent boxes are a pair too: they are never both checked, and the difficulty
        // spinner is enabled only against the CPU.
        setup.twoPlayerBox.performClick();
        assertFalse(setup.vsCpu);
        assertFalse(setup.vsCpuBox.isChecked());
        assertFalse(setup.difficultySpinner.isEnabled());
        setup.vsCpuBox.performClick();
        assertTrue(setup.vsCpu);
        assertFalse(setup.twoPlayerBox.isChecked());
        // Choosing the CPU writes "CPU" into player two's name field; going back to two players
        // puts defaultPlayerTwoName there.
        assertEquals("CPU", setup.playerTwoInput.getText().toString());
        assertTrue(setup.difficultySpinner.isEnabled());
        setup.vsCpuBox.performClick();
        assertFalse(setup.vsCpu);
        assertTrue(setup.twoPlayerBox.isChecked());
        assertEquals(setup.defaultPlayerTwoName, setup.playerTwoInput.getText().toString());
        // Clicking the checked twoPlayerBox switches to the CPU, just as clicking the checked
        // vsCpuBox switched away from it.
        setup.twoPlayerBox.performClick();
        assertTrue(setup.vsCpu);
        assertTrue(setup.vsCpuBox.isChecked());
    }

    void assertMarks(TicTacToe_MainActivity setup, boolean playerOneIsX) {
        assertEquals(playerOneIsX, setup.playerOneIsX);
        for (CheckBox xBox : new CheckBox[]{setup.playerOneXBox, setup.playerTwoOBox}) assertEquals(playerOneIsX, xBox.isChecked());
        for (CheckBox oBox : new CheckBox[]{setup.playerOneOBox, setup.playerTwoXBox}) assertEquals(!playerOneIsX, oBox.isChecked());
    }

    @Test
    public void spinnerSetsTheDifficulty() {
        TicTacToe_MainActivity setup = launch();
        // Position 3 sets impossibleMode alone and position 2 sets hardMode alone; each choice
        // clears the other three flags.
        setup.difficultySpinner.setSelection(3);
        // Runs the looper so the spinner's selection listener has fired before the flags are read.
        ShadowLooper.idleMainLooper();
        assertTrue(setup.impossibleMode);
        assertFalse(setup.easyMode || setup.mediumMode || setup.hardMode);
        setup.difficultySpinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        assertTrue(setup.hardMode);
        assertFalse(setup.easyMode || setup.mediumMode || setup.impossibleMode);
    }

    @Test
    public void freeTicketsVideoAddsThreeAndStartsTheCountdown() {
        TicTacToe_MainActivity setup = launch();
        // Launch shows three tickets; one watched video adds three.
        assertEquals("Tickets: 3", tickets(setup));
        setup.freeTicketsButton.performClick();
        assertEquals("Tickets: 6", tickets(setup));
        // 1.5 seconds after the video the button shows a countdown, and a press during it plays
        // nothing and leaves six tickets.
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        assertTrue(setup.freeTicketsButton.getText().toString().startsWith("Get free Tickets in 2"));
        setup.freeTicketsButton.performClick();
        assertEquals("no other video during the countdown", "Tickets: 6", tickets(setup));
        // After 30 more seconds the countdown is over, the original label returns, and the next
        // video makes it nine.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals("Get Free Tickets", setup.freeTicketsButton.getText().toString());
        setup.freeTicketsButton.performClick();
        assertEquals("Tickets: 9", tickets(setup));
    }

    @Test
    public void noVideoReadySaysSo() {
        TicTacToe_MainActivity setup = launch();
        // Marks the preloaded video invalidated, so no video can be shown; the button must explain
        // this with the no_video alert and leave the tickets at three.
        setup.rewardedVideoAd.destroy();
        setup.freeTicketsButton.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(setup.getString(R.string.no_video), shadowOf(dialog).getMessage().toString());
        assertEquals("Tickets: 3", tickets(setup));
    }

    @Test
    public void startOpensTheBoardWithTheChoices() {
        TicTacToe_MainActivity setup = launch();
        setup.playerOneInput.setText("Ann");
        setup.playerOneOBox.performClick();
        // On the default state this click turns the CPU off, so the intent carries vsCpu false.
        setup.twoPlayerBox.performClick();
        // An empty player-two name falls back to defaultPlayerTwoName in the intent.
        setup.playerTwoInput.setText("");
        setup.difficultySpinner.setSelection(2);
        ShadowLooper.idleMainLooper();
        setup.findViewById(R.id.startButton).performClick();
        Intent game = shadowOf(setup).getNextStartedActivity();
        assertEquals(Afterstart.class.getName(), game.getComponent().getClassName());
        assertEquals("Ann", game.getStringExtra("playerOneName"));
        assertEquals(setup.defaultPlayerTwoName, game.getStringExtra("playerTwoName"));
        // The fallback values given to the getters differ from the expected ones, so a missing
        // extra would fail these checks.
        assertFalse(game.getBooleanExtra("playerOneIsX", true));
        assertFalse(game.getBooleanExtra("vsCpu", true));
        // Spinner position 2 maps to Afterstart.HARD.
        assertEquals(Afterstart.HARD, game.getIntExtra("difficulty", -1));
    }
}
