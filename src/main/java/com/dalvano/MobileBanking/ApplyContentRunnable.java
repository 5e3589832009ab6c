package com.dalvano.MobileBanking;

/**
 * Rebuilds the PIN screen content on the UI thread.
 */
class ApplyContentRunnable implements Runnable {
    final PinFragment owner;

    ApplyContentRunnable(PinFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.applyBackground();
    }
}
