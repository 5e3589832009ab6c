package com.dalvano.MobileBanking;

/**
 * Builds the card rows from the cards handed to the fragment, on the main thread.
 */
class CardControlRefreshRunnable implements Runnable {
    final CardControlFragment fragment;

    CardControlRefreshRunnable(CardControlFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyBackground();
    }
}
