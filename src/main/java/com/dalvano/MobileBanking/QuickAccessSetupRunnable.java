/*
 * Runnable that calls applyBackground on the given CNFragmentQuickAccessPinSetup when run.
 */
package com.dalvano.MobileBanking;

class QuickAccessSetupRunnable implements Runnable {
    final CNFragmentQuickAccessPinSetup setup;

    QuickAccessSetupRunnable(CNFragmentQuickAccessPinSetup setup) {
        this.setup = setup;
    }

    @Override
    public void run() {
        this.setup.applyBackground();
    }
}
