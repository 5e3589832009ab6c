package com.dalvano.MobileBanking;

/**
 * Reloads the accounts loader of the scheduled-transfer account screen.
 */
class ReloadRunnable2 implements Runnable {

    final ScheduledTransferAccountSelectionFragment fragment;

    ReloadRunnable2(final ScheduledTransferAccountSelectionFragment scheduledTransferAccountSelectionFragment) {
        fragment = scheduledTransferAccountSelectionFragment;
    }

    @Override
    public void run() {
        fragment.requestAccountsForType(null);
    }
}
