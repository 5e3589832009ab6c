/*
 * Keeps the scheduled transfer fragment's amount in step with the amount row by storing each
 * changed value in it directly, with no checks.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAmountRowViewHolder;

import java.math.BigDecimal;

class TransferAmountCallback implements TransferAmountRowViewHolder.Callback
{
    final ScheduledTransferAccountSelectionFragment controller;

    TransferAmountCallback(ScheduledTransferAccountSelectionFragment controller)
    {
        this.controller = controller;
    }

    @Override
    public void onAmountChanged(BigDecimal value)
    {
        this.controller.amount = value;
    }
}
