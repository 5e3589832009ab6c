package com.dalvano.MobileBanking;

class RefreshRunnable7 implements Runnable {
    final NavigationMenuFragment owner;

    RefreshRunnable7(NavigationMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // A deferred call to applyBackground. It holds the fragment until it runs.
        owner.applyBackground();
    }
}
