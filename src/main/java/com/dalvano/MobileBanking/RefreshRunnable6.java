package com.dalvano.MobileBanking;

class RefreshRunnable6 implements Runnable {
    final CardControlLocationsFragment owner;

    RefreshRunnable6(CardControlLocationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Calls owner.applyBackground() on whichever thread runs this.
        owner.applyBackground();
    }
}
