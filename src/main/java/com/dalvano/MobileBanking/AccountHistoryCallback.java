/*
 * Forwards account-history list events to the owning AccountHistoryFragment. A filter choice goes
 * straight to setFilter, while picking a card row or asking for more rows shows the activity's
 * progress indicator and then calls refresh.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.AccountHistoryAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;

class AccountHistoryCallback
    implements AccountHistoryAdapter.Callback {

    final AccountHistoryFragment fragment;

    @Override
    public void onFilterTypeSelected(TransactionFilterType type) {
        fragment.setFilter(type);
    }

    @Override
    public void onRowSelected(int cardAccountIndex) {
        // Both cached section lists are cleared before the new cardHistoryType is stored and
        // refresh runs, so no sections from the previously selected row stay on the fragment.
        fragment.sections = null;
        fragment.historySections = null;
        fragment.cardHistoryType = cardAccountIndex;
        fragment.activity.showProgress();
        fragment.refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        fragment.activity.showProgress();
        fragment.refresh();
    }

    AccountHistoryCallback(AccountHistoryFragment accounthistoryfragment) {
        super();
        fragment = accounthistoryfragment;
    }
}
