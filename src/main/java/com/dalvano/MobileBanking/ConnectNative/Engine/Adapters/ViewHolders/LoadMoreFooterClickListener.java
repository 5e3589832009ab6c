/*
 * On click, asks the Callback to load more by calling onLoadMore.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class LoadMoreFooterClickListener implements View.OnClickListener {

    final LoadMoreFooterViewHolder holder;
    final LoadMoreFooterViewHolder.Callback callback;

    LoadMoreFooterClickListener(final LoadMoreFooterViewHolder holder, LoadMoreFooterViewHolder.Callback callback) {

        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {

        // With a null callback, the click does nothing.
        if (callback != null) {
            callback.onLoadMore();
        }
    }
}
