package com.dalvano.MobileBanking;

/**
 * Runs the card control fragment's applyBackground when posted.
 */
class RefreshRunnable4 implements Runnable {

    final CardControlFragment target;

    RefreshRunnable4(final CardControlFragment cardControlFragment) {
        target = cardControlFragment;
    }

    @Override
    public void run() {
        target.applyBackground();
    }
}
