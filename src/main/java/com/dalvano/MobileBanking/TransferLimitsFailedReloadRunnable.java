/*
 * Runnable that restarts the transfers fragment's initialization, reaching that fragment through
 * the callback's outer reference, when it executes.
 */
package com.dalvano.MobileBanking;

class TransferLimitsFailedReloadRunnable implements Runnable {

    final CNFragmentTransfers.PrototypeCallback holder;

    TransferLimitsFailedReloadRunnable(CNFragmentTransfers.PrototypeCallback holder) {

        this.holder = holder;
    }

    @Override
    public void run() {
        holder.outer.runInitialization();
    }
}
