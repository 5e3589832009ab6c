/*
 * Runnable that, when run, calls applyBackground on the card control fragment it was built with.
 */
package com.dalvano.MobileBanking;

class CardControlRefreshRunnable implements Runnable {

    final CardControlFragment target;

    CardControlRefreshRunnable(final CardControlFragment cardControlFragment) {
        target = cardControlFragment;
    }

    @Override
    public void run() {
        target.applyBackground();
    }
}
