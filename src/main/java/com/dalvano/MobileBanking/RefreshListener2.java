package com.dalvano.MobileBanking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class RefreshListener2 implements SwipeRefreshLayout.OnRefreshListener {

    final AccountsFragment fragment;

    RefreshListener2(AccountsFragment fragment) {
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
