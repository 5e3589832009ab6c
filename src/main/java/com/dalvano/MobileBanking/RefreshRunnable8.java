package com.dalvano.MobileBanking;

class RefreshRunnable8 implements Runnable {
    final SavedTransfersRunnable owner;

    RefreshRunnable8(SavedTransfersRunnable savedTransfersRunnable) {
        owner = savedTransfersRunnable;
    }

    @Override
    public void run() {
        // Rebuilds the dashboard reached through owner.owner.fragment.
        owner.owner.fragment.rebuildViews();
    }
}
