/*
 * Wraps ThemeSelectorFragment.applyBackground in a Runnable so it can be posted or run later.
 */
package com.dalvano.MobileBanking;

class ApplyBackgroundRunnable implements Runnable {
    final ThemeSelectorFragment owner;

    ApplyBackgroundRunnable(ThemeSelectorFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void run() {
        this.owner.applyBackground();
    }
}
