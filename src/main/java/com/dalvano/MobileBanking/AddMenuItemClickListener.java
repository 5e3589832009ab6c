package com.dalvano.MobileBanking;

import android.view.MenuItem;

/**
 * The "Add" item of the linked accounts screen opens the add-account screen.
 */
class AddMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    final LinkedAccountsFragment fragment;

    AddMenuItemClickListener(LinkedAccountsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        fragment.showFragment(LinkedAccountsAddAccountFragment.newInstance(fragment.context), true);
        return true;
    }
}
