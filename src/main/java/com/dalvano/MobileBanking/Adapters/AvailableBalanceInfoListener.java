/*
 * Click handler that shows an alert explaining the previous available balance, using the history
 * adapter's context.
 */
package com.dalvano.MobileBanking.Adapters;

import android.view.View;

import com.dalvano.MobileBanking.ConnectNative.Utilities.DialogUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;

class AvailableBalanceInfoListener implements View.OnClickListener
{
    /**
     * Held only to reach its context when the alert is shown.
     */
    final HistoryRowAdapter adapter;


    AvailableBalanceInfoListener(HistoryRowAdapter adapter)
    {
        this.adapter = adapter;
    }


    @Override
    public void onClick(View view)
    {
        DialogUtility.showAlert(adapter.context, StringResource.AccountHistory_PreviousAvailableBalanceInfo.getResourceValue());
    }
}
