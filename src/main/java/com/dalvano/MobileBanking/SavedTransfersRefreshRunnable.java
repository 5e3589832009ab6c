/*
 * Keeps only its SavedTransfersRunnable and does its work through that runnable's owner chain each
 * time it runs.
 */
package com.dalvano.MobileBanking;

class SavedTransfersRefreshRunnable implements Runnable {
    final SavedTransfersRunnable owner;

    SavedTransfersRefreshRunnable(SavedTransfersRunnable savedTransfersRunnable) {
        owner = savedTransfersRunnable;
    }

    @Override
    public void run() {
        // Rebuilds the dashboard reached through owner.owner.fragment.
        owner.owner.fragment.rebuildViews();
    }
}
