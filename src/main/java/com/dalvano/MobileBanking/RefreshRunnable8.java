package com.dalvano.MobileBanking;

class RefreshRunnable8 implements Runnable {
    final SavedTransfersRunnable owner;

    RefreshRunnable8(SavedTransfersRunnable savedTransfersRunnable) {
        owner = savedTransfersRunnable;
    }

    @Override
    public void run() {
        // Runs applyBackground on the fragment reached through owner.owner.outer.
        owner.owner.outer.applyBackground();
    }
}
