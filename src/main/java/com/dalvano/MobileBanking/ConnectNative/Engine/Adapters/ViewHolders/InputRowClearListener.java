/*
 * On click, empties the input field of the InputRowViewHolder it was built with; changing the text
 * notifies that field's text watchers.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class InputRowClearListener implements View.OnClickListener {

    final InputRowViewHolder holder;

    InputRowClearListener(final InputRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.input.setText(null);
    }
}
