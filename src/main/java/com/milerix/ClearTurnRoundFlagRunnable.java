/*
 * Ends the 800 ms turnRoundActive pulse set by TurnRoundClickListener; busy stays set until the 3
 * s reset.
 */
package com.milerix;

class ClearTurnRoundFlagRunnable implements Runnable {
    final TurnRoundClickListener outer;

    ClearTurnRoundFlagRunnable(TurnRoundClickListener holder) {
        outer = holder;
    }
    @Override
    public void run() {
        outer.activity.turnRoundActive = false;
    }
}
