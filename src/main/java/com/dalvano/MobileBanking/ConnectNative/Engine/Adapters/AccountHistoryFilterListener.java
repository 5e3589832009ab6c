/*
 * Forwards a filter chosen in a TransactionFilterRowViewHolder to the callback of the owning
 * AccountHistoryAdapter, passing the filter type unchanged.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransactionFilterRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;

class AccountHistoryFilterListener implements TransactionFilterRowViewHolder.Callback {
    final AccountHistoryAdapter adapter;
    AccountHistoryFilterListener(AccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onFilterSelected(TransactionFilterType filterType) {
        // When the adapter has no callback, the selection is dropped silently.
        if(adapter.callback != null) {
            adapter.callback.onFilterTypeSelected(filterType);
        }
    }
}
