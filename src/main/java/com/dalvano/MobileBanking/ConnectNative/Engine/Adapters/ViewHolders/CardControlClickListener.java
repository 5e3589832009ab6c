/*
 * Click handler that forwards each click to the supplied callback's onClick, doing nothing to the
 * clicked view itself.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class CardControlClickListener implements View.OnClickListener {
    final CardControlQuadLabelSplitRowViewHolder holder;
    final CardControlQuadLabelSplitRowViewHolder.Callback callback;

    CardControlClickListener(CardControlQuadLabelSplitRowViewHolder holder, CardControlQuadLabelSplitRowViewHolder.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        // A null callback is allowed and turns clicks into no-ops.
        if (this.callback != null)
            this.callback.onClick();
    }
}
