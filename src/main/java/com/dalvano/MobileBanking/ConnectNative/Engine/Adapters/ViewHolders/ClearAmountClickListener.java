/*
 * Sets the holder's amount input to the text "0" when the clear button is tapped, instead of
 * emptying the field.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class ClearAmountClickListener implements View.OnClickListener {
    final TransferAmountRowViewHolder holder;

    ClearAmountClickListener(TransferAmountRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.amountInput.setText(String.valueOf(0));
    }
}
