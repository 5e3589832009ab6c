/*
 * Calls the spending-limits fragment's applyBackground when run, so the call can be posted or
 * scheduled.
 */
package com.dalvano.MobileBanking;

class OwnerRunnable implements Runnable {

    final CardControlSpendingLimitsFragment owner;

    OwnerRunnable(CardControlSpendingLimitsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.applyBackground();
    }
}
