/*
 * Menu item listener that saves the scheduled transfer on the fragment it holds, then returns true
 * to report that the click was handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class RefreshMenuItemListener implements MenuItem.OnMenuItemClickListener {

    final ScheduledTransferAccountSelectionFragment fragment;

    RefreshMenuItemListener(final ScheduledTransferAccountSelectionFragment scheduledTransferAccountSelectionFragment) {
        fragment = scheduledTransferAccountSelectionFragment;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        fragment.saveScheduledTransfer();

        return true;
    }
}
