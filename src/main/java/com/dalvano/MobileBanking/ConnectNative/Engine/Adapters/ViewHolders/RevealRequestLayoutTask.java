/*
 * Posted by DetailRowViewHolder.bind once the action buttons exist: it asks the swipe layout to
 * lay out again, then, if requested, starts the swipe prompt at step 0, which opens the row after
 * 500 ms.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

class RevealRequestLayoutTask implements Runnable {

    // Class State
    final DetailRowViewHolder row;
    final boolean expandAfterLayout;

    RevealRequestLayoutTask(DetailRowViewHolder row, boolean expandAfterLayout) {
        this.row = row;
        this.expandAfterLayout = expandAfterLayout;
    }

    @Override
    public void run() {
        row.swipeLayout.requestLayout();

        // Add a delayed instruction to expand if requested
        if (expandAfterLayout) {
            row.scheduleSwipeStep(true, 0);
        }
    }
}
