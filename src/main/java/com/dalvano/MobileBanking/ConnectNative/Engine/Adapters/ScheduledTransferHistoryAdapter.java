/*
 * Lists the exception entries of a scheduled transfer, choosing one of two row layouts per entry.
 * getItemViewType returns 0 for an entry with an error history result and 1 otherwise.
 * onCreateViewHolder turns 0 into a LabelImageRowViewHolder and any other value into a
 * LegacyComponentViewHolder. onBindViewHolder then dispatches on the holder's class to
 * bindErrorRow or bindNormalRow. Normal rows show a date and amount and are bound with no
 * listener. Error rows show the date with a warning icon and carry a HistoryExceptionCallback
 * holding this adapter, the entry and the holder.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LabelImageRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LegacyComponentViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransferHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Interface

    public interface Callback {
        void onExceptionSelected(CNScheduledTransferException exception, int index);
    }

    // endregion

    // region Attributes

    private final String TAG = ScheduledTransferHistoryAdapter.class.getSimpleName();
    Callback callback;
    private ActivityMobileBanking activity;
    /**
     * Stored as given, in display order. Positions index straight into it.
     */
    private ArrayList<CNScheduledTransferException> exceptions;

    // endregion

    // region Initialization

    public ScheduledTransferHistoryAdapter(ActivityMobileBanking activity,
                                           ArrayList<CNScheduledTransferException> items,
                                           Callback callback) {
        this.activity = activity;
        this.exceptions = items;
        this.callback = callback;
    }

    // endregion

    // region RecyclerView.Adapter Methods

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // View type 0 is an error row, anything else a normal row
        if (viewType != 0) {
            // Non-zero types, which means 1 from getItemViewType, get the normal pending-transfer
            // row.
            return new LegacyComponentViewHolder(activity, parent, false);
        }
        return new LabelImageRowViewHolder(activity, parent, false);
    }

    /**
     * Dispatch uses the holder's class, which follows from the view type chosen in
     * getItemViewType. The 0/1 mapping there and in onCreateViewHolder must stay in step, or rows
     * get the wrong layout.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // Get Data
        CNScheduledTransferException exception = exceptions.get(position);

        // Determine View Type
        if (viewHolder instanceof LegacyComponentViewHolder) {

            // Type is a normal pending transaction
            bindNormalRow((LegacyComponentViewHolder)viewHolder, exception);

        } else if (viewHolder instanceof LabelImageRowViewHolder) {

            // Type is a failure row
            bindErrorRow((LabelImageRowViewHolder)viewHolder, exception);
        }
    }

    @Override
    public int getItemCount() {
        return exceptions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry whose hasErrorHistoryResult is true yields 0, and so gets the warning row.
        if (exceptions.get(position).hasErrorHistoryResult()) {
            return 0;
        }
        return 1;
    }

    // endregion

    // region Cell Configuration

    private void bindNormalRow(LegacyComponentViewHolder viewHolder, CNScheduledTransferException exception) {

        // Builds a config with leftText for the date and rightText for the amount, and passes no
        // listener to bind.
        try {

            // Create pending transaction row data
            JSONObject config = new JSONObject();
            config.put("leftText", exception.getTransferDate());
            // The amount text comes from the exception's own getTransferAmount, applied to its
            // modified amount.
            config.put("rightText", exception.getTransferAmount(exception.getModifiedAmount()));

            // Bind data to view holder
            viewHolder.bind(activity, config, null);

        } catch (JSONException e) {
            // On a JSON failure the row is only logged and stays unbound.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    private void bindErrorRow(LabelImageRowViewHolder viewHolder, CNScheduledTransferException exception) {

        try {

            // Generate the LabelImageRowViewHolder JSON configuration information
            JSONObject viewConfig = new JSONObject();
            viewConfig.put("label", exception.getTransferDate());
            viewConfig.put("image", "info_circle");
            // isWarning is stored as the string "true", not a JSON boolean.
            viewConfig.put("isWarning", "true");

            // Bind data to view holder
            viewHolder.bind(activity, viewConfig, new HistoryExceptionCallback(this, exception, viewHolder));

        } catch (JSONException e) {
            // On a JSON failure the row is only logged and stays unbound.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    // endregion
}
