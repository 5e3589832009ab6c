/*
 * Lists scheduled transfers as rows drawn by ScheduledTransferRowViewHolder from a JSON config of
 * name, recurrence text, formatted amount and active flag. Each bind attaches a
 * ScheduledTransferRowCallback holding this adapter and the transfer, so the owner can learn of a
 * choice through Callback.onTransferSelected. Each bind also hides the divider on the final row.
 * Because getItemViewType returns the position, RecyclerView treats every row as its own view
 * type.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransferRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransfersAdapter extends RecyclerView.Adapter<ScheduledTransferRowViewHolder> {

    // region Interface

    public interface Callback {
        void onTransferSelected(CNScheduledTransfer transfer);
    }

    // endregion

    // region Attributes

    private final String TAG = ScheduledTransfersAdapter.class.getSimpleName();
    Callback callback;
    private ActivityMobileBanking activity;
    /**
     * Stored as given, in display order.
     */
    private ArrayList<CNScheduledTransfer> transfers;

    // endregion

    // region Initialization

    public ScheduledTransfersAdapter(ActivityMobileBanking activity, ArrayList<CNScheduledTransfer> items, Callback callback) {
        this.activity = activity;
        this.transfers = items;
        this.callback = callback;
    }

    // endregion

    // region RecyclerView.Adapter Methods

    @Override
    public int getItemViewType(int position) {
        // Each position is a distinct view type, so a holder is reused only for the same position.
        // For example, the holder made for row 3 never rebinds row 4.
        return position;
    }

    @Override
    public ScheduledTransferRowViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduledTransferRowViewHolder(activity, parent, false);
    }

    @Override
    public void onBindViewHolder(ScheduledTransferRowViewHolder viewHolder, int position) {

        try {

            // Get the transfer
            final CNScheduledTransfer transfer = transfers.get(position);

            // Determine if the transfer is active
            final boolean isActive = transfer.isActive();

            // Generate the scheduled transfer row JSON configuration information
            JSONObject viewConfig = new JSONObject();
            viewConfig.put("title", transfer.getTransferName());
            viewConfig.put("subtitle", transfer.getRecurrenceDescription());
            // The amount is held in cents and passed to AppUtils.formatCurrency as its string
            // form.
            viewConfig.put("amount", AppUtils.formatCurrency(transfer.getAmountInCents().toString()));
            // Stored as a JSON boolean taken from transfer.isActive().
            viewConfig.put("isActive", isActive);

            // Bind the configuration information to the view holder
            viewHolder.bind(activity, viewConfig, new ScheduledTransferRowCallback(this, transfer));

            // Show the divider only if this isn't the last row
            viewHolder.setDividerVisible(position < transfers.size() - 1);

        } catch (JSONException e) {
            // On a JSON failure the row is logged and left unbound, with its divider unchanged.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        // The size also sets the divider cut-off: with 4 transfers, positions 0 to 2 show a
        // divider and position 3 does not.
        return transfers.size();
    }

    // endregion
}
