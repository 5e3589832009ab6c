package com.dalvano.MobileBanking;

/**
 * Runs a deferred update on the scheduled transfer history fragment.
 */
class HistoryRefreshTask implements Runnable
{
    /**
     * Fragment to update.
     */
    final CNFragmentScheduledTransferHistory history;

    /**
     * Initializes a task to update the history fragment.
     *
     * @param history
     *            Fragment to update.
     */
    HistoryRefreshTask(final CNFragmentScheduledTransferHistory history)
    {
        this.history = history;
    }

    @Override
    public void run()
    {
        // Runs applyBackground only when the posted task executes, after the work that scheduled
        // it.
        history.applyBackground();
    }
}
