/*
 * Handles taps on the quick-balance header. It first starts the header's icon-to-progress
 * animation, then asks the optional callback to refresh.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;
import android.view.View;

class HeaderRefreshClickListener implements View.OnClickListener {
    final QuickAccountInfoHeaderViewHolder headerHolder;
    final Context context;
    final QuickAccountInfoHeaderViewHolder.Callback callback;

    HeaderRefreshClickListener(QuickAccountInfoHeaderViewHolder headerHolder, Context context, QuickAccountInfoHeaderViewHolder.Callback callback) {
        this.headerHolder = headerHolder;
        this.context = context;
        this.callback = callback;
    }

    public void onClick(View view) {
        headerHolder.animateToProgress(context);
        // The animation runs even when no callback is set.
        if (callback != null) {
            callback.onRefresh();
        }
    }
}
