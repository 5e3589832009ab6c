/*
 * Runnable that hides the activity's progress indicator for the transfers fragment when run.
 */
package com.dalvano.MobileBanking;

class TransfersRefreshTask implements Runnable {

    final CNFragmentTransfers transfersFragment;

    TransfersRefreshTask(CNFragmentTransfers transfers) {
        this.transfersFragment = transfers;
    }

    @Override
    public void run() {
        transfersFragment.activity.hideProgress();
    }
}
