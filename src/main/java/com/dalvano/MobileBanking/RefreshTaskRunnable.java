package com.dalvano.MobileBanking;

/**
 * Runnable that refreshes the card control regions fragment.
 *
 * @private
 */
class RefreshTaskRunnable implements Runnable {

    final CNFragmentCardControlRegions owner;

    RefreshTaskRunnable(final CNFragmentCardControlRegions fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        // Refreshing re-runs the fragment's applyBackground, then adds the regions map.
        owner.applyBackground();
        owner.showRegionsMap();
    }
}
