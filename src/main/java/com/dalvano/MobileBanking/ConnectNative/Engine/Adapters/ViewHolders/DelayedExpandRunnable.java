/*
 * One step of a detail row's swipe prompt: run opens or closes the row's swipe layout, then
 * schedules the opposite move at step + 1, and scheduleSwipeStep ends that chain after step 1.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

class DelayedExpandRunnable implements Runnable {

    // Class State
    final DetailRowViewHolder row;
    final boolean expand;
    final int step;

    DelayedExpandRunnable(DetailRowViewHolder row, boolean expand, int step) {
        this.row = row;
        this.expand = expand;
        this.step = step;
    }

    @Override
    public void run() {

        // Toggle the reveal
        if (expand)
            row.swipeLayout.open(true);
        else
            row.swipeLayout.close(true);

        // Schedule next transition
        row.scheduleSwipeStep(!expand, step + 1);
    }
}
