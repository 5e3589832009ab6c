/*
 * Segmented control callback that sets the transfer fragment's reserve amount from the selected
 * segment's text and shows it in the amount row.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.text.ParseException;

import org.json.JSONArray;

class TransferSegmentCallback implements CNSegmentedControl.Callback
{
    final CNFragmentTransfers transfers;
    final JSONArray array;

    TransferSegmentCallback(CNFragmentTransfers transfers, JSONArray array)
    {
        this.transfers = transfers;
        this.array = array;
    }

    @Override
    public void onSegmentSelected(int position)
    {
        try
        {
            // The text is parsed as a dollar amount. If parsing fails, the error is logged and
            // both the reserve amount and the row keep their previous values.
            this.transfers.reserveAmount = AppUtils.parseDollarAmount(this.array.optJSONObject(position).optString("text"));
            // intValue drops the fraction for the row, so a parsed 25.75 displays as 25.
            this.transfers.amountRow.setAmount(this.transfers.reserveAmount.intValue());
        }
        catch (ParseException e)
        {
            AppLogger.logErrorWithTag(CNFragmentTransfers.TAG, e.getMessage());
        }
    }
}
