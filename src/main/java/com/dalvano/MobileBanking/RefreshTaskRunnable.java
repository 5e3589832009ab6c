package com.dalvano.MobileBanking;

/**
 * Runnable that refreshes the card control regions fragment.
 *
 * @private
 */
class RefreshTaskRunnable implements Runnable {

    final CardControlRegionsFragment owner;

    RefreshTaskRunnable(final CardControlRegionsFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // Refreshing re-runs the fragment's applyBackground; this runnable holds only the owner.
        owner.applyBackground();
    }
}
