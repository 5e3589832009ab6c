/*
 * Lists a scheduled transfer's coming runs and edits them one at a time. refresh posts
 * applyBackground to the UI thread, which builds a ScheduledTransfersUpcomingAdapter over the
 * transfer and keeps it in a field. Row actions are handed to an UpcomingTransferCallback holding
 * this fragment. Each dialog's callback gets the run and its row index. saveException posts the
 * changed run through the base class's postChange and then redraws that row in the kept adapter.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransfersUpcomingAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.math.BigDecimal;
import java.text.ParseException;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Upcoming tab of a scheduled transfer: one row per coming run. A run can be skipped, given
 * another amount or reset to the transfer's amount; a skipped run can be restored.
 */
public class CNFragmentScheduledTransferUpcoming extends ScheduledTransferTab {

    static final String TAG = CNFragmentScheduledTransferUpcoming.class.getSimpleName();

    private RecyclerView list;
    /**
     * Built by applyBackground only when the transfer has exceptions; saveException's success step
     * calls notifyItemChanged on it.
     */
    private ScheduledTransfersUpcomingAdapter adapter;

    public static CNFragmentScheduledTransferUpcoming newInstance(CNScheduledTransfer transfer, Callback callback) {
        return withTransfer(new CNFragmentScheduledTransferUpcoming(), transfer, callback);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_scheduled_transfer_upcoming);
    }

    @Override
    public void bindViews() {
        list = (RecyclerView) rootView.findViewById(R.id.ScheduledTransfer_UpcomingList);
    }

    @Override
    public final void refresh() {
        // The list is rebuilt on the UI thread whatever thread calls refresh.
        activity.runOnUiThread(this::applyBackground);
    }

    /**
     * Lists the transfer's exceptions, or shows the "no upcoming transfers" message.
     */
    final void applyBackground() {
        if (list == null) {
            bindViews();
        }
        // Null and empty exception lists are handled alike: the message is shown and no adapter is
        // built.
        if (transfer.getTransferExceptions() == null || transfer.getTransferExceptions().isEmpty()) {
            if (callback != null) {
                callback.showMessage(StringResource.ScheduledTransfers_Upcoming_NoUpcoming.getResourceValue());
            }
            return;
        }
        // The adapter is given the whole transfer, not the exception list checked above.
        adapter = new ScheduledTransfersUpcomingAdapter(activity, transfer, new UpcomingTransferCallback(this));
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
    }

    /**
     * Options for a run that will happen: skip it, change its amount, or reset its amount.
     */
    final void showOptionsDialog(CNScheduledTransferException exception, int index) {
        try {
            JSONObject config = new JSONObject();
            config.put("title", exception.getTransferDate());
            config.put("description", StringResource.ScheduledTransfers_OptionsSubtitle.getResourceValue());
            // The sheet reports the picked position, and positions follow this put order: 0 skip,
            // 1 change amount, 2 reset amount.
            JSONArray options = new JSONArray();
            options.put(StringResource.ScheduledTransfers_SkipTitle.getResourceValue());
            options.put(StringResource.ScheduledTransfers_ChangeAmountTitle.getResourceValue());
            options.put(StringResource.ScheduledTransfers_ResetAmountTitle.getResourceValue());
            config.put("options", options);
            CNDialogFragmentActionSheet.newInstance(config, new UpcomingTransferActionCallback(this, exception, index))
                    .show(activity.getSupportFragmentManager(), "UpcomingOptions");
        } catch (JSONException e) {
            // A JSON error is only logged; no sheet appears.
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Options for a skipped run: restore it, or cancel.
     */
    final void showUnskipDialog(CNScheduledTransferException exception, int index) {
        try {
            JSONObject config = new JSONObject();
            config.put("title", exception.getTransferDate());
            config.put("description", StringResource.ScheduledTransfers_UnskipSubtitle.getResourceValue());
            // Only the restore option is put into the sheet, and its callback is
            // ScheduledTransferActionCallback, not the one used for runs that will happen.
            JSONArray options = new JSONArray();
            options.put(StringResource.ScheduledTransfers_UnskipTitle.getResourceValue());
            config.put("options", options);
            CNDialogFragmentActionSheet.newInstance(config, new ScheduledTransferActionCallback(this, exception, index))
                    .show(activity.getSupportFragmentManager(), "UnskipOptions");
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Asks for a new amount for one run; ScheduledAmountCallback saves it when it differs.
     */
    final void showAmountDialog(CNScheduledTransferException exception, int index) {
        try {
            // The transfer's amountInCents, as text, is passed to getTransferAmount and the result
            // is parsed as dollars; a ParseException skips the dialog.
            BigDecimal amount = AppUtils.parseDollarAmount(exception.getTransferAmount(transfer.getAmountInCents().toString()));

            JSONObject form = new JSONObject();
            form.put("title", StringResource.ScheduledTransfers_ChangeAmountTitle.getResourceValue());
            JSONArray fields = new JSONArray();
            JSONObject field = new JSONObject();
            // Must match the "amount" key given to ScheduledAmountCallback, because the input
            // dialog returns its values keyed by each field's key.
            field.put("key", "amount");
            field.put("inputType", "currency");
            field.put("hint", StringResource.ScheduledTransfers_AmountPlaceholder.getResourceValue());
            fields.put(field);
            form.put("inputFields", fields);

            // The parsed current amount is handed over with the run and its row index.
            CNDialogFragmentInput.newInstance(form, new ScheduledAmountCallback(this, "amount", amount, exception, index))
                    .show(activity.getSupportFragmentManager(), "ChangeAmount");
        } catch (JSONException | ParseException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }

    /**
     * Posts one changed run and redraws its row once the server accepts it.
     */
    final void saveException(CNScheduledTransferException exception, int index) {
        // Only row index is redrawn, so it must be the run's position in the adapter; other rows
        // keep their old contents.
        postChange(R.string.WebApi_PostScheduledTransferSaveException, exception, () -> adapter.notifyItemChanged(index), null);
    }
}
