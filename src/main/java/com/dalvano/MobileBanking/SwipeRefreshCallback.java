/*
 * Swipe to refresh listener that reloads the account summary by calling the owner fragment's
 * loadAccounts each time the user pulls down.
 */
package com.dalvano.MobileBanking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class SwipeRefreshCallback implements SwipeRefreshLayout.OnRefreshListener
{
    final AccountSummaryFragment owner;

    SwipeRefreshCallback(AccountSummaryFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public void onRefresh()
    {
        this.owner.loadAccounts();
    }
}
