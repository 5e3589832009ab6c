package com.dalvano.MobileBanking;

import android.view.MenuItem;

/**
 * The Update item sends the changed controls, but only while canUpdate allows it.
 */
class OptionsMenuClickListener implements MenuItem.OnMenuItemClickListener {
    final CardControlTilesFragment fragment;

    OptionsMenuClickListener(CardControlTilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (fragment.canUpdate()) {
            fragment.updateCard();
        }
        return true;
    }
}
