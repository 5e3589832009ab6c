/*
 * Builds the details tab from the transfer held by the base tab. applyBackground refills the
 * container with an occurrence row and an editable amount-and-name row, each built from a JSON
 * model, then hides the progress indicator. The two pending fields decide whether the options menu
 * offers Update, since onCreateOptionsMenu derives hasChanges from them. saveChanges writes any
 * pending value into the transfer, builds an add-or-update payload with the transfer id added, and
 * posts it, sending the outcome to a details callback.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransferDetailsEditableViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransferOccurrenceViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;
import com.dalvano.MobileBanking.Services.Models.AddUpdateScheduledTransferRequest;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Details tab of a scheduled transfer: its recurrence and the editable amount and name. Edits
 * are kept as pending values and an Update menu item saves them.
 */
public class CNFragmentScheduledTransferDetails extends ScheduledTransferTab {

    static final String TAG = CNFragmentScheduledTransferDetails.class.getSimpleName();

    /**
     * saveChanges turns these two methods into the success and failure handlers it passes to
     * postChange.
     */
    public interface UpdateServiceCallback {
        void onSuccess();
        void onFailure();
    }

    private ViewGroup container;
    /**
     * Recomputed each time the menu is built, so it reflects the pending values at that moment.
     */
    boolean hasChanges;
    /**
     * Null means no pending edit; any non-null value, even one equal to the current value, counts
     * as a change and brings up the Update item.
     */
    String pendingAmountInCents;
    String pendingTransferName;

    public static CNFragmentScheduledTransferDetails newInstance(CNScheduledTransfer transfer) {
        return withTransfer(new CNFragmentScheduledTransferDetails(), transfer, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateContent(inflater, container, R.layout.cn_fragment_scheduled_transfer_details);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without this call the fragment's onCreateOptionsMenu is not invoked, so the Update item
        // would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public void bindViews() {
        container = (ViewGroup) rootView.findViewById(R.id.ScheduledTransferDetails);
    }

    @Override
    public final void refresh() {
        // runOnUiThread runs the runnable at once when already on the UI thread and posts it
        // otherwise, so refresh can be called from any thread.
        activity.runOnUiThread(new ScheduledTransferRefreshRunnable(this));
    }

    public final void applyBackground() {
        // applyBackground may run before bindViews, so the container is looked up here when it is
        // still unset.
        if (container == null) {
            bindViews();
        }
        // Emptying the container first means each rebuild starts from nothing rather than adding
        // to earlier rows.
        container.removeAllViews();
        try {
            JSONObject occurrence = new JSONObject();
            occurrence.put("title", StringResource.ScheduledTransfers_RepeatsTitle.getResourceValue());
            occurrence.put("subtitle", transfer.getRecurrenceDescription());
            // The route reads source, arrow, destination, for example "Checking → Savings".
            occurrence.put("subtitle2", transfer.getFromAccountDescription() + " \u2192 " + transfer.getToAccountDescription());
            ScheduledTransferOccurrenceViewHolder occurrenceHolder = new ScheduledTransferOccurrenceViewHolder(activity, container, true);
            occurrenceHolder.bind(activity, occurrence);

            JSONObject amount = new JSONObject();
            amount.put("label", StringResource.ScheduledTransfers_AmountTitle.getResourceValue());
            amount.put("hint", StringResource.ScheduledTransfers_AmountPlaceholder.getResourceValue());
            amount.put("text", AppUtils.formatCurrency(transfer.getAmountInCents().toString()));

            JSONObject title = new JSONObject();
            title.put("label", StringResource.ScheduledTransfers_Description.getResourceValue());
            title.put("hint", StringResource.ScheduledTransfers_DescriptionPlaceholder.getResourceValue());
            title.put("text", transfer.getTransferName());

            JSONObject details = new JSONObject();
            details.put("styleKey", "primaryRow");
            details.put("amount", amount);
            details.put("title", title);
            // The active flag and the deactivated message go into the same model, so the holder
            // has both together.
            details.put("isActive", transfer.isActive());
            details.put("deactivatedMessage", StringResource.ScheduledTransfers_DeactivatedMessage.getResourceValue());
            ScheduledTransferDetailsEditableViewHolder detailsHolder = new ScheduledTransferDetailsEditableViewHolder(activity, container, true, new ScheduledTransferDetailsEditCallback(this));
            detailsHolder.render(activity, details);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
        activity.hideProgress();
    }

    /**
     * The Update item appears once an amount or a name has been edited.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // For example, editing only the name leaves pendingAmountInCents null but still sets
        // hasChanges to true.
        hasChanges = pendingAmountInCents != null || pendingTransferName != null;
        if (hasChanges) {
            MenuItem update = menu.add(StringResource.Misc_Update.getResourceValue());
            update.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
            update.setOnMenuItemClickListener(new ScheduledTransferMenuListener(this));
        }
    }

    /**
     * Applies the pending amount (in cents, as the amount field reports it) and name to the
     * transfer and posts it.
     */
    final void saveChanges() {
        // Each null check leaves an unedited field as it is, so a name-only edit keeps the stored
        // amount.
        if (pendingAmountInCents != null) {
            transfer.setAmountInCents(pendingAmountInCents);
        }
        if (pendingTransferName != null) {
            transfer.setTransferName(pendingTransferName);
        }
        // The transfer already holds the pending values at this point, whatever the post's
        // outcome.
        try {
            JSONObject request = new AddUpdateScheduledTransferRequest(transfer).getPayload();
            // optJSONObject returns null when the payload has no scheduledTransfer object, so the
            // payload must contain one for the id to be added.
            request.optJSONObject("scheduledTransfer").put("id", transfer.getId());
            UpdateServiceCallback updated = new ScheduledTransferDetailsCallback(this);
            postChange(R.string.WebApi_PostScheduledTransferAddUpdateTransfer, request, updated::onSuccess, updated::onFailure);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }
    }
}
