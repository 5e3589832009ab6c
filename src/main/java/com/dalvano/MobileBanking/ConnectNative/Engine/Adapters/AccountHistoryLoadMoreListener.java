/*
 * Turns a tap on the load-more footer into onLoadMoreRequested on the callback of the owning
 * AccountHistoryAdapter.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LoadMoreFooterViewHolder;

class AccountHistoryLoadMoreListener implements LoadMoreFooterViewHolder.Callback {
    final AccountHistoryAdapter adapter;
    AccountHistoryLoadMoreListener(AccountHistoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onLoadMore() {
        // The callback is read on each tap, so one attached after binding still receives it; with
        // none set, the tap does nothing.
        if(adapter.callback != null) {
            adapter.callback.onLoadMoreRequested();
        }
    }
}
