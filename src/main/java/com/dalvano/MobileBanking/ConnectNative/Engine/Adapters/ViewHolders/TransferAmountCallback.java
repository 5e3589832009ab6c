/*
 * Forwards each amount change from the currency field to the holder's callback as a BigDecimal.
 * When the callback is null the change is dropped, and nothing else reacts to it here.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNEditTextCurrency;

import java.math.BigDecimal;

class TransferAmountCallback implements CNEditTextCurrency.Callback {
    final TransferAmountRowViewHolder holder;
    final TransferAmountRowViewHolder.Callback callback;

    TransferAmountCallback(TransferAmountRowViewHolder holder, TransferAmountRowViewHolder.Callback callback) {
        this.holder = holder;
        this.callback = callback;
    }

    @Override
    public void onAmountChanged(BigDecimal amount) {
        if (callback != null) {
            callback.onAmountChanged(amount);
        }
    }
}
