/*
 * Lists a scheduled transfer's exceptions in a RecyclerView, one row per entry. getItemViewType
 * splits the rows by shouldRun(): runs that will proceed get a legacy component row with their
 * date and amount, while skipped runs get a calendar row. Each row is bound with a callback object
 * that holds this adapter, the exception and its holder. The Callback interface carries the
 * selected exception out to the caller.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LabelImageRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.LegacyComponentViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;
import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class ScheduledTransfersUpcomingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This field is package-visible, unlike the others; its method receives the selected exception
     * and an index.
     */
    Callback callback;
    private ActivityMobileBanking activity;
    private CNScheduledTransfer transfer;
    private ArrayList<CNScheduledTransferException> exceptions;
    private final String logTag = ScheduledTransfersUpcomingAdapter.class.getSimpleName();

    public interface Callback {
        void onExceptionSelected(CNScheduledTransferException exception, int index);
    }

    public ScheduledTransfersUpcomingAdapter(ActivityMobileBanking activity, CNScheduledTransfer transfer, Callback callback) {
        this.activity = activity;
        this.transfer = transfer;
        // The list is fetched once here, and both getItemCount and binding read this field, so it
        // must be non-null.
        this.exceptions = transfer.getTransferExceptions();
        this.callback = callback;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 builds a LabelImageRowViewHolder, and any non-zero type builds a
        // LegacyComponentViewHolder.
        if(viewType != 0) {
            return new LegacyComponentViewHolder(activity, parent, false);
        }
        return new LabelImageRowViewHolder(activity, parent, false);
    }

    @Override
    public int getItemCount() {
        return exceptions.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CNScheduledTransferException exception = exceptions.get(position);
        // The holder's class picks the binder, which matches the choice made earlier in
        // getItemViewType.
        if(holder instanceof LegacyComponentViewHolder) {
            bindAmountRow((LegacyComponentViewHolder) holder, exception);
            return;
        }

        if(holder instanceof LabelImageRowViewHolder) {
            bindCalendarRow((LabelImageRowViewHolder) holder, exception);
        }
    }

    // 1: amount row for runs that will happen, 0: calendar row for skipped runs
    @Override
    public int getItemViewType(int position) {
        CNScheduledTransferException exception = exceptions.get(position);
        if(exception.shouldRun()) {
            return 1;
        }

        return 0;
    }

    private void bindAmountRow(LegacyComponentViewHolder holder, CNScheduledTransferException exception) {
        try {
            // The exception derives its displayed amount from the transfer's amount in cents,
            // which is passed as a string.
            String amount = exception.getTransferAmount(transfer.getAmountInCents().toString());
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessory", "angle_right");
            jsonObject.put("leftText", exception.getTransferDate());
            jsonObject.put("rightText", amount);
            holder.bind(activity, jsonObject, new UpcomingExceptionCallback( this, exception, holder ) );
        }
        catch(JSONException exc) {
            // A JSONException is only logged, so the row is left unbound.
            AppLogger.logErrorWithTag(logTag, exc.getMessage());
        }
    }

    private void bindCalendarRow(LabelImageRowViewHolder holder, CNScheduledTransferException exception) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessory", "angle_right");
            jsonObject.put("label", exception.getTransferDate());
            jsonObject.put("image", "calendar_times");
            // Rows reach this binder through the 0 branch of getItemViewType, so shouldRun() is
            // normally false here and isMuted comes out as "true".
            jsonObject.put("isMuted", exception.shouldRun() ? "false" : "true");
            holder.bind(activity, jsonObject, new UpcomingRowCallback(this, exception, holder));
        }
        catch(JSONException exc) {
            AppLogger.logErrorWithTag(logTag, exc.getMessage());
        }
    }

}
