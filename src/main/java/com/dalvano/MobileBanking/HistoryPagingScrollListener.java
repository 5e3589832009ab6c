/*
 * Endless-scroll listener that calls the history fragment's requestNextPage when the base class
 * asks for more. The page number and item count it receives are not passed on.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.paging.EndlessScrollListener;

class HistoryPagingScrollListener extends EndlessScrollListener {

    final HistoryFragment owner;

    HistoryPagingScrollListener(HistoryFragment owner, int visibleThreshold) {
        super(visibleThreshold);
        this.owner = owner;
    }
    @Override
    public void onLoadMore(int page, int totalItemsCount) {
        owner.requestNextPage();
    }
}
