/*
 * Wraps a CardControlLocationsFragment so that its applyBackground call can be handed around and
 * run later as a Runnable.
 */
package com.dalvano.MobileBanking;

class CardControlLocationsRefreshRunnable implements Runnable {
    final CardControlLocationsFragment owner;

    CardControlLocationsRefreshRunnable(CardControlLocationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Calls owner.applyBackground() on whichever thread runs this.
        owner.applyBackground();
    }
}
