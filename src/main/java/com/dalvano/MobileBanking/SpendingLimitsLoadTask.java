package com.dalvano.MobileBanking;

/**
 * Builds the spending-limit fields once the screen content is ready.
 */
class SpendingLimitsLoadTask implements Runnable {
    final CardControlSpendingLimitsFragment fragment;

    SpendingLimitsLoadTask(CardControlSpendingLimitsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyBackground();
    }
}
