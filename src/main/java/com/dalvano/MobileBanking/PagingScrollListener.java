/*
 * Loads the next page of account history while the list scrolls down. This happens only for the
 * All filter, when no load is running, the end has not been reached and a continuation key exists.
 */
package com.dalvano.MobileBanking;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;

class PagingScrollListener extends RecyclerView.OnScrollListener {
    final AccountHistoryFragment owner;

    PagingScrollListener(AccountHistoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (dy > 0) {
            if (!owner.loading && !owner.endOfHistory && owner.continueKey != null && owner.filterType == TransactionFilterType.All) {
                // load the next page once the last two items come into view
                if (owner.layoutManager.findLastVisibleItemPosition() >= owner.layoutManager.getItemCount() - 2) {
                    owner.refresh();
                }
            }
        }
    }
}
