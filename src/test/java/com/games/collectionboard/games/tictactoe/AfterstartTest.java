/*
 * Drives the tic-tac-toe board activity, Afterstart, under Robolectric. Each game test launches it
 * with the extras the setup screen sends, unlocks it by spending a ticket through the lock dialog,
 * then taps cells by their index among boardView's children and reads statusText, board, locked
 * and over. Ticket counts live in the GP_SP preference singleton, so tests that need a known count
 * set it before unlocking. The last tests build boards by hand and call winner, isFull, other and
 * cpuMove directly, so the CPU's choices are checked without any taps.
 */
package com.games.collectionboard.games.tictactoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;

import com.games.collectionboard.R;
import com.games.collectionboard.sharedpreferences.GP_SP;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AfterstartTest {

    /**
     * Builds and fully sets up the activity with Ann as player one holding X and Bob as player
     * two; vsCpu and difficulty go straight into the extras.
     */
    Afterstart launch(boolean vsCpu, int difficulty) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Afterstart.class)
                .putExtra("playerOneName", "Ann").putExtra("playerTwoName", "Bob")
                .putExtra("playerOneIsX", true).putExtra("vsCpu", vsCpu).putExtra("difficulty", difficulty);
        return Robolectric.buildActivity(Afterstart.class, intent).setup().get();
    }

    /**
     * Cells are board indices 0 to 8 and are tapped in the given order, so the players alternate,
     * with X first as the opening status shows.
     */
    void tap(Afterstart game, int... cells) {
        for (int cell : cells) game.boardView.getChildAt(cell).performClick();
    }

    String status(Afterstart game) {
        return game.statusText.getText().toString();
    }

    /** Taps the locked board and presses the dialog's Unlock. */
    void unlock(Afterstart game) {
        // Any tap on the locked board brings up the lock dialog and places no mark. The first test
        // proves this: Bob later plays cell 4, which would fail if this tap had marked it.
        tap(game, 4);
        // dialogAction is the Unlock button here; it spends one ticket when there is one, so the
        // default three become two in the first test.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAction).performClick();
    }

    @Test
    public void twoPlayersPlayToAWinThatCostsATicket() {
        Afterstart game = launch(false, Afterstart.EASY);
        unlock(game);
        assertEquals(2, GP_SP.getInstance(game).getTickets());
        assertEquals("Ann's turn (X)", status(game));
        // X takes 0, 1 and 2, the top row, while O takes 3 and 4, so X wins on its third move
        // before O can complete 3-4-5.
        tap(game, 0, 3, 1, 4, 2);
        assertEquals("Ann wins!", status(game));
        Dialog result = ShadowDialog.getLatestDialog();
        assertTrue(result.isShowing());
        // After the result dialog is closed the board stays over: empty cell 5 gets no mark and
        // the tap reopens the result.
        result.findViewById(R.id.dialogClose).performClick();
        tap(game, 5);
        assertEquals("", ((Button) game.boardView.getChildAt(5)).getText().toString());
        assertTrue("a tap on the finished board shows the result again", ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void twoPlayersPlayToADraw() {
        Afterstart game = launch(false, Afterstart.EASY);
        unlock(game);
        // X gets 0, 2, 3, 7 and 8 and O gets 1, 4, 5 and 6. No row, column or diagonal holds one
        // mark only, and the ninth move fills the board, which gives the draw text.
        tap(game, 0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals(game.getString(R.string.draw), status(game));
    }

    @Test
    public void theCpuFinishesARoundAtEachDifficulty() {
        for (int difficulty = Afterstart.EASY; difficulty <= Afterstart.IMPOSSIBLE; difficulty++) {
            // A fresh activity for each difficulty; EASY to IMPOSSIBLE are consecutive ints, so
            // the loop visits every level.
            Afterstart game = launch(true, difficulty);
            // One ticket is enough for the single unlock each round needs.
            GP_SP.getInstance(game).setTickets(1);
            unlock(game);
            // The human is X and taps each cell once in order. Taps on cells the CPU holds are
            // ignored, so every free cell is eventually played and the round must end, by a line
            // or a full board, before the loop runs out.
            for (int cell = 0; cell < 9 && !game.over; cell++) tap(game, cell);
            assertTrue(game.over);
            int xs = 0, os = 0;
            // Empty cells hold the zero char, so they count toward neither mark.
            for (char mark : game.board) {
                if (mark == 'X') xs++;
                if (mark == 'O') os++;
            }
            // X moves first, so a finished round has equal counts, or one more X when X made the
            // last move.
            assertTrue("the CPU answered each move", xs - os == 0 || xs - os == 1);
        }
    }

    @Test
    public void unlockWithoutATicketStaysLocked() {
        Afterstart game = launch(false, Afterstart.EASY);
        // Overrides the unlock test's default stock, so the Unlock press finds no ticket.
        GP_SP.getInstance(game).setTickets(0);
        unlock(game);
        assertTrue(game.locked);
        assertEquals(game.getString(R.string.no_tickets), status(game));
        tap(game, 0);
        // The board stays locked, so cell 0 is still the zero char that marks an empty cell.
        assertEquals(0, game.board[0]);
    }

    @Test
    public void resetClearsAndLocksTheBoard() {
        Afterstart game = launch(false, Afterstart.EASY);
        unlock(game);
        tap(game, 0, 3, 1, 4, 2);
        // After the win the latest dialog is the result dialog, and its dialogAction resets the
        // game rather than unlocking it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogAction).performClick();
        assertTrue(game.locked);
        assertFalse(game.over);
        for (int cell = 0; cell < 9; cell++) assertEquals(0, game.board[cell]);
        assertEquals(game.getString(R.string.locked), status(game));
    }

    @Test
    public void exitFinishes() {
        Afterstart game = launch(false, Afterstart.EASY);
        game.findViewById(R.id.exitButton).performClick();
        assertTrue(game.isFinishing());
    }

    @Test
    public void everyLineWins() {
        // Checks every winning line in LINES, not only the ones the game tests happen to complete.
        for (int[] line : Afterstart.LINES) {
            char[] board = new char[9];
            for (int cell : line) board[cell] = 'O';
            assertEquals('O', Afterstart.winner(board));
            // Replacing one cell of the line with X must give 0, which means no winner, so a line
            // with mixed marks never counts.
            board[line[2]] = 'X';
            assertEquals(0, Afterstart.winner(board));
        }
    }

    @Test
    public void hardBlocksAndMediumTakesTheWin() {
        Afterstart game = launch(true, Afterstart.HARD);
        // X holds 0 and 1 and threatens 2. Player one is X, so the CPU plays O, and HARD must
        // block at 2.
        game.board[0] = 'X';
        game.board[1] = 'X';
        game.board[4] = 'O';
        assertEquals(2, game.cpuMove());
        // O on 3 and 4 now threatens 5. MEDIUM must pick 5 over the block at 2, so its own win
        // comes first.
        game.board[3] = 'O';
        game.difficulty = Afterstart.MEDIUM;
        assertEquals("a win comes before a block", 5, game.cpuMove());
    }

    @Test
    public void impossibleNeverLoses() {
        Afterstart game = launch(true, Afterstart.IMPOSSIBLE);
        // From the empty board with the human as X moving first.
        assertNeverLoses(game);
        // Player one becomes O, so the CPU is X and opens; its first move is placed by hand before
        // the search repeats with the human as O.
        game.playerOneIsX = false;
        game.board[game.cpuMove()] = 'X';
        assertNeverLoses(game);
    }

    /** Tries every move of player one's from here, the CPU answering each, and asserts no line of player one's. */
    void assertNeverLoses(Afterstart game) {
        // Depth-first over every human move with the CPU's answer to each. A branch recurses only
        // while nobody has a line and cells remain, and each move is set back to 0 afterwards, so
        // the board is unchanged for the next cell and for the caller. From an empty board this is
        // at most 9·7·5·3·1 human paths.
        char player = game.playerOneIsX ? 'X' : 'O';
        for (int cell = 0; cell < 9; cell++) {
            if (game.board[cell] != 0) continue;
            game.board[cell] = player;
            assertNotEquals(player, Afterstart.winner(game.board));
            if (!Afterstart.isFull(game.board)) {
                int answer = game.cpuMove();
                // other(player) is the CPU's mark; cpuMove only names the cell, and the search
                // writes the mark itself.
                game.board[answer] = Afterstart.other(player);
                if (Afterstart.winner(game.board) == 0 && !Afterstart.isFull(game.board)) assertNeverLoses(game);
                game.board[answer] = 0;
            }
            game.board[cell] = 0;
        }
    }
}
