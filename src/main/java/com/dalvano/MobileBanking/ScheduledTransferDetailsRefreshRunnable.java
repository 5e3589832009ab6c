package com.dalvano.MobileBanking;

/**
 * Runnable that refreshes the scheduled transfer details fragment.
 *
 * @private
 */
class ScheduledTransferDetailsRefreshRunnable implements Runnable {

    final ScheduledTransferDetailsFragment owner;

    /**
     * Constructs an instance of the refresh runnable
     *
     *  @param fragment
     *      Owning fragment instance
     */
    ScheduledTransferDetailsRefreshRunnable(final ScheduledTransferDetailsFragment fragment) {
        owner = fragment;
    }

    /**
     * Refresh the UI
     *
     * @private
     */
    @Override
    public void run() {
        // Refreshing means re-running the fragment's applyBackground; the runnable holds no state
        // of its own.
        owner.applyBackground();
    }
}
