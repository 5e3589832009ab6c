/*
 * Segmented control callback that stores the selected segment's text as the transfer fragment's
 * IRA year, read from the JSON array element at the chosen position.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;

import org.json.JSONArray;

class TransferOptionCallback implements CNSegmentedControl.Callback
{
    final CNFragmentTransfers transfers;
    final JSONArray array;

    TransferOptionCallback(CNFragmentTransfers transfers, JSONArray array)
    {
        this.transfers = transfers;
        this.array = array;
    }

    @Override
    public void onSegmentSelected(int position)
    {
        // Positions index the array directly, so segment order must match the array's element
        // order.
        this.transfers.iraYear = JsonUtility.getString(this.array.optJSONObject(position), "text");
    }
}
