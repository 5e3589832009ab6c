/*
 * Shows the amount field's clear button while the field has focus and hides it otherwise;
 * INVISIBLE keeps the button's space, so the layout does not shift when focus changes.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class AmountFocusChangeListener implements View.OnFocusChangeListener {
    final TransferAmountRowViewHolder holder;

    AmountFocusChangeListener(TransferAmountRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            holder.clearAmount.setVisibility(View.VISIBLE);
        } else {
            holder.clearAmount.setVisibility(View.INVISIBLE);
        }
    }
}
