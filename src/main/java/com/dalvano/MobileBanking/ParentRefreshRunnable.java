/*
 * Runnable that refreshes the transfers dashboard reached through the delete callback's dashboard
 * field.
 */
package com.dalvano.MobileBanking;

class ParentRefreshRunnable implements Runnable {
    final TransfersDashboardFragment.DeleteTransferCallback owner;

    ParentRefreshRunnable(TransfersDashboardFragment.DeleteTransferCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.dashboard.refresh();
    }
}
