/*
 * Passes the code of a statement option picked in a TransactionStatementSelectRowViewHolder to the
 * callback of AccountHistoryAdapter as onRowSelected.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransactionStatementSelectRowViewHolder;

class AccountHistoryStatementListener implements TransactionStatementSelectRowViewHolder.Callback {
    final AccountHistoryAdapter adapter;
    AccountHistoryStatementListener(AccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }
    @Override
    public void onOptionSelected(int filterCode) {
        // When no callback is attached, the choice is ignored.
        if(adapter.callback != null) {
            adapter.callback.onRowSelected(filterCode);
        }
    }
}
