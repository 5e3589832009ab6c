/*
 * Passes the header view holder's refresh event to the adapter: onRefresh calls notifyHeaderClick,
 * which invokes the adapter's Callback.onHeaderClick only when one was supplied.
 */
package com.dalvano.MobileBanking.Adapters;

import com.dalvano.MobileBanking.Adapters.ViewHolders.QuickAccountInfoHeaderViewHolder;

class QuickAccountInfoHeaderCallback
    implements QuickAccountInfoHeaderViewHolder.Callback
{
    final QuickAccountInfoAdapter adapter;

    QuickAccountInfoHeaderCallback(QuickAccountInfoAdapter adapter)
    {
        this.adapter = adapter;
    }

    @Override
    public void onRefresh()
    {
        adapter.notifyHeaderClick();
    }
}
