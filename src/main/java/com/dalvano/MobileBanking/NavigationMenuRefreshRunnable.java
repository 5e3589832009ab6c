/*
 * Runnable that calls applyBackground on the owning navigation menu fragment when it runs.
 */
package com.dalvano.MobileBanking;

class NavigationMenuRefreshRunnable implements Runnable {
    final NavigationMenuFragment owner;

    NavigationMenuRefreshRunnable(NavigationMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.applyBackground();
    }
}
