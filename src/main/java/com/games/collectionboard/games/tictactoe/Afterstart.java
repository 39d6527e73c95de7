/*
 * Runs one Tic Tac Toe board in which each cell holds 'X', 'O' or 0 for empty. play() places the
 * current mark, checks for a win or a draw, flips the turn and, against the CPU, calls itself
 * again with the CPU's move. Every reset locks the board, and unlockGame spends one stored ticket
 * to open it, playing the CPU's first move at once when the CPU is X. The rules section works only
 * on the board array, and cpuMove picks a cell by difficulty: at random, by taking a win, by
 * blocking, or by full minimax search.
 */
package com.games.collectionboard.games.tictactoe;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.games.collectionboard.R;
import com.games.collectionboard.sharedpreferences.GP_SP;

import java.util.Random;

/**
 * The Tic Tac Toe board. X moves first; against the CPU, player two's mark is played by the CPU at
 * the chosen difficulty. Each round costs one ticket to unlock.
 */
public class Afterstart extends AppCompatActivity {

    /**
     * These values match the difficulty extra the setup screen sends, 0 to 3.
     */
    static final int EASY = 0, MEDIUM = 1, HARD = 2, IMPOSSIBLE = 3;
    /**
     * Cell indices of the three rows, the three columns and the two diagonals, on a board numbered
     * 0 to 8 row by row.
     */
    static final int[][] LINES = {{0, 1, 2}, {3, 4, 5}, {6, 7, 8}, {0, 3, 6}, {1, 4, 7}, {2, 5, 8}, {0, 4, 8}, {2, 4, 6}};

    final char[] board = new char[9];
    final Random random = new Random();
    ViewGroup boardView;
    TextView statusText;
    GP_SP settingsPrefs;

    String playerOneName, playerTwoName;
    boolean playerOneIsX, vsCpu;
    int difficulty;
    /**
     * A fresh activity starts locked with X to move, and over blocks moves until a reset.
     */
    boolean xTurn = true, locked = true, over;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictactoe_board);
        settingsPrefs = GP_SP.getInstance(this);
        playerOneName = getIntent().getStringExtra("playerOneName");
        playerTwoName = getIntent().getStringExtra("playerTwoName");
        playerOneIsX = getIntent().getBooleanExtra("playerOneIsX", true);
        vsCpu = getIntent().getBooleanExtra("vsCpu", false);
        difficulty = getIntent().getIntExtra("difficulty", EASY);
        boardView = findViewById(R.id.board);
        statusText = findViewById(R.id.statusText);
        findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(this));
        resetGame();
    }

    // region rules

    static char winner(char[] cells) {
        for (int[] line : LINES) {
            char mark = cells[line[0]];
            // 0 marks an empty cell, so three empty cells in a line never count as a win.
            if (mark != 0 && mark == cells[line[1]] && mark == cells[line[2]]) return mark;
        }
        return 0;
    }

    static boolean isFull(char[] cells) {
        for (char cell : cells) if (cell == 0) return false;
        return true;
    }

    static char other(char mark) {
        return mark == 'X' ? 'O' : 'X';
    }

    char cpuMark() {
        return playerOneIsX ? 'O' : 'X';
    }

    boolean isCpuTurn() {
        // With player one as O, the CPU is X and this is true on X's turns.
        return vsCpu && (xTurn ? 'X' : 'O') == cpuMark();
    }

    /** A free cell that wins for mark at once, or -1. */
    int winningCell(char mark) {
        for (int cell = 0; cell < 9; cell++) {
            if (board[cell] != 0) continue;
            // Tries the mark in place and restores the cell before acting on the result, so the
            // board is unchanged on return.
            board[cell] = mark;
            boolean wins = winner(board) == mark;
            board[cell] = 0;
            if (wins) return cell;
        }
        return -1;
    }

    /**
     * The free cell where mark does best when both sides play perfectly, and its score: 1 win,
     * 0 draw, -1 loss.
     */
    int[] bestMove(char mark) {
        // A score of -2 is below any real score, so the first free cell always replaces it; on a
        // full board the cell stays -1.
        int[] best = {-1, -2};
        // Stops once a win is found, since no score beats 1.
        for (int cell = 0; cell < 9 && best[1] < 1; cell++) {
            if (board[cell] != 0) continue;
            board[cell] = mark;
            // A move that completes a line wins for mark; otherwise its score is the negative of
            // the opponent's best reply, so if O's best answer wins (1), this move scores -1.
            int score = winner(board) != 0 ? 1 : isFull(board) ? 0 : -bestMove(other(mark))[1];
            board[cell] = 0;
            if (score > best[1]) {
                best[0] = cell;
                best[1] = score;
            }
        }
        return best;
    }

    int cpuMove() {
        char mark = cpuMark();
        if (difficulty == IMPOSSIBLE) return bestMove(mark)[0];
        int move = -1;
        // Medium takes an instant win, hard also blocks the opponent's instant win, and whatever
        // is left becomes a random free cell; easy is always random.
        if (difficulty >= MEDIUM) move = winningCell(mark);
        if (move < 0 && difficulty >= HARD) move = winningCell(other(mark));
        // Needs a free cell to end; play calls cpuMove only after a move that left the game
        // unfinished.
        while (move < 0) {
            int cell = random.nextInt(9);
            if (board[cell] == 0) move = cell;
        }
        return move;
    }

    // endregion

    String nameOf(char mark) {
        // Gives player one's name when the mark is player one's: with playerOneIsX false, 'O'
        // gives player one.
        return (mark == 'X') == playerOneIsX ? playerOneName : playerTwoName;
    }

    void play(int cell) {
        char mark = xTurn ? 'X' : 'O';
        board[cell] = mark;
        ((Button) boardView.getChildAt(cell)).setText(String.valueOf(mark));
        // The win check runs on the board that already has the new mark, so the mover is the
        // winner.
        if (winner(board) != 0) {
            over = true;
            statusText.setText(getString(R.string.wins, nameOf(mark)));
        } else if (isFull(board)) {
            over = true;
            statusText.setText(R.string.draw);
        }
        // An ended game shows the result dialog and keeps the turn, so no CPU move follows.
        if (over) {
            showDialog(R.string.reset, true);
            return;
        }
        xTurn = !xTurn;
        showTurn();
        // The CPU's move goes back through play, so its result and the turn flip are handled the
        // same way as a player's.
        if (isCpuTurn()) play(cpuMove());
    }

    void showTurn() {
        char mark = xTurn ? 'X' : 'O';
        statusText.setText(getString(R.string.turn, nameOf(mark), String.valueOf(mark)));
    }

    /** The board's cells call this, with their index as tag. */
    public void onCellClick(View view) {
        // Checked in order: an ended game offers a reset before the lock is looked at.
        if (over) {
            showDialog(R.string.reset, true);
        } else if (locked) {
            showDialog(R.string.unlock, false);
        } else {
            // Tags are strings such as "4"; occupied cells and clicks on the CPU's turn are
            // ignored.
            int cell = Integer.parseInt((String) view.getTag());
            if (board[cell] == 0 && !isCpuTurn()) play(cell);
        }
    }

    /** Shows the result with Reset, or the locked board with Unlock; Close only dismisses. */
    void showDialog(int action, boolean reset) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.tictactoe_dialog);
        ((TextView) dialog.findViewById(R.id.dialogText)).setText(statusText.getText());
        Button actionButton = dialog.findViewById(R.id.dialogAction);
        actionButton.setText(action);
        // The flag picks which listener handles the action button, and the dialog text copies the
        // current status line.
        actionButton.setOnClickListener(reset ? new DialogResetClickListener(this, dialog) : new DialogUnlockClickListener(this, dialog));
        dialog.findViewById(R.id.dialogClose).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }

    public void unlockGame() {
        int tickets = settingsPrefs.getTickets();
        // With no tickets the board stays locked and only the status text changes.
        if (tickets <= 0) {
            statusText.setText(R.string.no_tickets);
            return;
        }
        settingsPrefs.setTickets(tickets - 1);
        locked = false;
        showTurn();
        // When the CPU is X, it opens the round right after the unlock.
        if (isCpuTurn()) play(cpuMove());
    }

    public void resetGame() {
        for (int cell = 0; cell < 9; cell++) {
            board[cell] = 0;
            ((Button) boardView.getChildAt(cell)).setText("");
        }
        xTurn = true;
        over = false;
        // Every reset locks the board again, so each new round costs another ticket.
        locked = true;
        statusText.setText(R.string.locked);
    }
}
