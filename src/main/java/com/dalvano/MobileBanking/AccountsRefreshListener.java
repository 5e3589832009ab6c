/*
 * Forwards a pull-to-refresh gesture to the AccountsFragment it was built with by calling that
 * fragment's refresh method.
 */
package com.dalvano.MobileBanking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class AccountsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    final AccountsFragment fragment;

    AccountsRefreshListener(AccountsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Pull-to-refresh reloads the accounts fragment.
     */
    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
