/*
 * Click handler for a grid cell that flips the holder's selection and passes the new state to the
 * holder's callback.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

/* package */ class GridCellClickListener implements View.OnClickListener {

    final GridCellTextViewHolder holder;
    final GridCellTextViewHolder.Callback callback;

    GridCellClickListener(final GridCellTextViewHolder holder, final GridCellTextViewHolder.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onClick(final View v) {
        // The toggle runs before the callback, so onSelected receives the value after the click.
        this.holder.toggleSelection();
        this.callback.onSelected(this.holder.selected);
    }

}
