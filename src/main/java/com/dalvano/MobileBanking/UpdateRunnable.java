package com.dalvano.MobileBanking;

/**
 * Runs after the PIN screen content is laid out: sets the title and schedules the keyboard (PinFragment.onPinVerified).
 */
class UpdateRunnable implements Runnable {
    final PinFragment owner;

    UpdateRunnable(PinFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.onPinVerified();
    }
}
