/*
 * Drives the free-tickets button's countdown text on the main activity. Android's CountDownTimer
 * calls onTick every interval until the given time has passed, then calls onFinish.
 */
package com.games.collectionboard.games.tictactoe;

import android.os.CountDownTimer;

class TicketCountdownTimer extends CountDownTimer {
    final TicTacToe_MainActivity activity;

    TicketCountdownTimer(TicTacToe_MainActivity activity, long milliseconds, long interval ) {
        super(milliseconds, interval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        // When the countdown ends, the label goes back to the plain offer.
        activity.freeTicketsButton.setText("Get Free Tickets");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division truncates, so 59999 ms remaining shows as 59 seconds.
        long seconds = millisUntilFinished/1000;
        activity.freeTicketsButton.setText("Get free Tickets in "+seconds+" seconds");
    }
}
