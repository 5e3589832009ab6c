/*
 * Holds only the account selection fragment, so each run repeats the same accounts request on it.
 */
package com.dalvano.MobileBanking;

/**
 * Reloads the accounts loader of the scheduled-transfer account screen.
 */
class ScheduledTransferAccountsReloadRunnable implements Runnable {

    final ScheduledTransferAccountSelectionFragment fragment;

    ScheduledTransferAccountsReloadRunnable(final ScheduledTransferAccountSelectionFragment scheduledTransferAccountSelectionFragment) {
        fragment = scheduledTransferAccountSelectionFragment;
    }

    @Override
    public void run() {
        // Null is passed as the account type on every run.
        fragment.requestAccountsForType(null);
    }
}
