/*
 * Shows a scheduled transfer's past runs as a list. refresh posts a HistoryRefreshTask to the UI
 * thread. applyBackground turns each entry of the transfer's history JSON array into a
 * CNScheduledTransferException. It then either gives the list to a
 * ScheduledTransferHistoryAdapter, together with a ScheduledTransferExceptionListener holding this
 * fragment, or asks the callback to show a message when there are no entries. The transfer,
 * callback, activity and root view come from the ScheduledTransferTab base.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransferHistoryAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.JsonConverter;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;

/**
 * The History tab of a scheduled transfer: one row per past run from the transfer's
 * "transferHistory"; a failed run shows its notes when tapped.
 */
public class CNFragmentScheduledTransferHistory extends ScheduledTransferTab {

    /**
     * Set by bindViews; applyBackground calls bindViews itself when this is still null.
     */
    private RecyclerView list;

    public static CNFragmentScheduledTransferHistory newInstance(CNScheduledTransfer transfer, Callback callback) {
        return withTransfer(new CNFragmentScheduledTransferHistory(), transfer, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_scheduled_transfer_history);
    }

    @Override
    public void bindViews() {
        list = (RecyclerView) rootView.findViewById(R.id.ScheduledTransfer_HistoryList);
    }

    @Override
    public final void refresh() {
        activity.runOnUiThread(new HistoryRefreshTask(this));
    }

    /**
     * Lists the past runs, or shows the "no history" message.
     */
    final void applyBackground() {
        if (list == null) {
            bindViews();
        }
        ArrayList<CNScheduledTransferException> history = new ArrayList<>();
        JSONArray items = transfer.getScheduledTransferHistory();
        // Entries are converted in array order, so row i is history entry i; a three-entry array
        // gives three rows.
        for (int i = 0; i < items.length(); i++) {
            history.add(JsonConverter.fromJsonObject(items.optJSONObject(i), CNScheduledTransferException.class));
        }
        // With no entries the list keeps whatever adapter it had and only the message is shown;
        // with a null callback nothing is shown at all.
        if (history.isEmpty()) {
            if (callback != null) {
                callback.showMessage(StringResource.ScheduledTransfers_History_NoHistory.getResourceValue());
            }
            return;
        }
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new ScheduledTransferHistoryAdapter(activity, history, new ScheduledTransferExceptionListener(this)));
    }
}
