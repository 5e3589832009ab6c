/*
 * Menu item listener that resets the transfer on the transfers fragment it holds and returns true
 * so the click counts as handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class TransfersMenuClickListener implements MenuItem.OnMenuItemClickListener{

    final CNFragmentTransfers fragment;

    TransfersMenuClickListener(final CNFragmentTransfers transfersFragment) {
        fragment = transfersFragment;
    }

    @Override
    public boolean onMenuItemClick(final MenuItem item) {
        fragment.resetTransfer();

        return true;
    }
}
