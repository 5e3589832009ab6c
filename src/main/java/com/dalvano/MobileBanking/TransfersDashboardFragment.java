package com.dalvano.MobileBanking;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ButtonRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SavedTransfersRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransferOccurrenceViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransfersRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.ComponentDividers;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DateFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Transfers;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.TransfersDashboard;
import com.dalvano.MobileBanking.Services.Models.MobileConfigTransfers;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import java.util.Calendar;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dashboard showing a new-transfer button, saved transfers and upcoming scheduled transfers, each
 * part shown only if it is enabled.
 */
public class TransfersDashboardFragment extends BaseMobileBankingFragment {

    // . Constants
    private static final String TAG = "sf";

    // . Fields
    private LinearLayout container;
    /**
     * Both lists stay null until their first response, and rebuildViews relies on that null to
     * tell "not loaded yet".
     */
    JSONArray scheduledTransfers;
    JSONArray savedTransfers;
    private boolean scheduledTransfersEnabled;
    private boolean savedTransfersEnabled;

    // ● Static Access
    // . Lets the delete confirmation callback reach the private delete request.
    static void onDeleteConfirmed(TransfersDashboardFragment fragment, JSONObject savedTransfer) {
        fragment.deleteSavedTransfer(savedTransfer);
    }

    // ● Private Methods
    final void showDeleteSavedTransferDialog(JSONObject savedTransfer) {
        try {
            // . Initialize a config for the action sheet modal with a generated title, message, and options arr.
            JSONObject actionSheetConfig = new JSONObject();
            actionSheetConfig.put("title", StringResource.Transfer_DeleteSavedTransfer_Title.getResourceValue());

            // Both account objects are read as present; the message is built from their
            // descriptions.
            JSONObject amountAccountInfo = savedTransfer.optJSONObject("fromAccount");
            JSONObject accountInfo = savedTransfer.optJSONObject("toAccount");
            String message = StringResource.Transfer_DeleteSavedTransfer_Message.getResourceValue(new String[] {
                    AppUtils.formatCurrency(savedTransfer.optString("amount")),
                    amountAccountInfo.optString("accountDescription"),
                    accountInfo.optString("accountDescription")
            });
            actionSheetConfig.put("message", message);
            JSONArray options = new JSONArray();
            options.put(StringResource.Transfer_DeleteSavedTransfer_ConfirmDelete.getResourceValue());
            actionSheetConfig.put("options", options);

            // . Initialize the action sheet and its callback before showing the modal to the user.
            ActionSheetCallback callback = new ActionSheetCallback(this, savedTransfer);
            CNDialogFragmentActionSheet actionSheet = CNDialogFragmentActionSheet.newInstance(actionSheetConfig, callback);
            actionSheet.show(activity.getSupportFragmentManager(), "deleteSavedTransfer");
        } catch (JSONException exception) {
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
            return;
        }

    }

    /**
     * On success, SavedTransfersRunnable handles the response.
     */
    private void loadSavedTransfers() {

        // . Generate the URI, initialize the callback, and open the connection.
        String savedTransfersUri = getString(R.string.WebApi_GetSavedTransfers_v1);
        MobileBankingConnector.getInstance(context).getService().get(context, savedTransfersUri, JSONObject.class, new LoadSavedTransfersCallback());

    }

    private void loadScheduledTransfers() {

        // . Generate a URI using the current date as the parameter. Initialize the callback, and open it.
        String scheduledTransfersUri = getString(R.string.WebApi_GetScheduledTransfersForMonth, android.net.Uri.encode(DateFormatUtility.formatCalendarLong(Calendar.getInstance(Locale.getDefault()))));
        MobileBankingConnector.getInstance(context).getService().get(context, scheduledTransfersUri, JSONObject.class, new LoadScheduledTransfersCallback());

    }

    private void addNewTransferButton() {

        try {
            // . Initialize a button config for use with a new button row component.
            JSONObject buttonConfig = new JSONObject();
            buttonConfig.put("styleKey", "primaryButton");
            buttonConfig.put("text", StringResource.Transfer_Dashboard_NewTransfer.getResourceValue());

            // The button row is added to the container as it is built.
            ButtonRowViewHolder newTransferButton = new ButtonRowViewHolder(activity, container, true);
            newTransferButton.bind(activity, buttonConfig, new TransfersClickListener(this));

            // Padding is 32dp on the sides and 24dp top and bottom, converted to pixels for the
            // screen density.
            int hPadding = DialogHelper.dpToPixels(context, 32);
            int vPadding = DialogHelper.dpToPixels(context, 24);
            newTransferButton.rowContainer.setPadding(hPadding, vPadding, hPadding, vPadding);
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }

    }

    private void addSavedTransfers() {

        // . Verify that we have saved transfers before creating/binding a component.
        if (savedTransfers != null) {
            SavedTransfersRowViewHolder savedTransferComponent = new SavedTransfersRowViewHolder(context, container, true);
            savedTransferComponent.bind(activity, savedTransfers, new SavedTransferCallbackAdapter(this));
        }

    }

    /**
     * Order matters here: header, then divider, then the upcoming-transfer card, each appended to
     * the container in turn.
     */
    private void addScheduledTransfers() {

        // . Add the header and an empty component to act as a separator.
        ScheduledTransfersRowViewHolder headerComponent = new ScheduledTransfersRowViewHolder(context, container, ScheduledTransfersRowViewHolder.Variant.Default);
        headerComponent.render(activity, new JSONObject());

        new ComponentDividers(context).addDivider(container);

        addUpcomingTransfers();

    }

    /**
     * Builds a card that lists the first few upcoming scheduled transfers.
     */
    private void addUpcomingTransfers() {

        // Only called when scheduled transfers are enabled, so rebuildViews has already checked
        // that scheduledTransfers is non-null.
        try {
            // . Initialize a config for use with generating a card on the dashboard.
            JSONObject cardConfig = ThemeUtility.getStyle("labelSubLabelRow");

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // . Create a new layout for the card and give it some layout params.
            LinearLayout subLayout = new LinearLayout(context);
            subLayout.setOrientation(LinearLayout.VERTICAL);
            subLayout.setLayoutParams(params);
            // Only the left edge gets padding (16dp), so row text lines up inside the card.
            subLayout.setPadding(DialogHelper.dpToPixels(context, 16), 0, 0, 0);

            // . Grab the background color from the card config and apply the color.
            String bgColorValue = JsonUtility.getFragmentString(cardConfig, "backgroundColor");
            subLayout.setBackgroundColor(ThemeUtility.parseColor(bgColorValue));

            // . Apply elevation to the card layout.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                subLayout.setElevation((float)4);
            }

            // . Add the card layout as a component to the container.
            container.addView(subLayout);

            // . Determine if we should display up to 3 upcoming transfers or if we should display all.
            int rowCountToRender = 3;
            if (scheduledTransfers.length() <= 3) {
                rowCountToRender = scheduledTransfers.length();
            }

            int renderedCount = 0;
            for (int i = 0; i < scheduledTransfers.length() && renderedCount < rowCountToRender; i++) {
                // Entries are looked at until rowCountToRender active ones have been shown, so
                // inactive ones do not use up a slot.
                JSONObject scheduledTransfer = scheduledTransfers.optJSONObject(i);

                // . Only display active transfers.
                if (scheduledTransfer.optBoolean("isActive")) {

                    // . Initialize a config for the template used by the row component.
                    JSONObject rowConfig = new JSONObject();
                    rowConfig.put("title", StringResource.ScheduledTransfers_NextTransfer_Title.getResourceValue(new String[] {
                            DateFormatUtility.formatIsoDateLong(scheduledTransfer.optString("runTimeUtc"))
                    }));
                    rowConfig.put("subtitle", buildTransferSubtitle(scheduledTransfer));
                    rowConfig.put("subtitle2", scheduledTransfer.opt("transferName"));

                    // Dividers go only between shown rows, so none follows the last one.
                    if (renderedCount > 0) {
                        // . Add a divider.
                        new ComponentDividers(context).addDivider(subLayout);
                    }

                    // . Instantiate a row view holder and bind the data. Add the component to the card layout.
                    ScheduledTransferOccurrenceViewHolder rowComponent = new ScheduledTransferOccurrenceViewHolder(context, subLayout, false);
                    rowComponent.bind(activity, rowConfig);
                    subLayout.addView(rowComponent.itemView);
                    renderedCount++;
                }
            }

            // . Determine if we should display a divider between the card and other components or not.
            if (ThemeUtility.isTransparent(bgColorValue)) {
                new ComponentDividers(context).addDivider(container);
            } else {
                int bottomMargin = DialogHelper.dpToPixels(context, 8);
                // This changes the params object the card already holds, not a new one.
                params.setMargins(0, 0, 0, bottomMargin);
            }
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }

    }

    /**
     * Starts with the formatted amount, then adds " from <name>" and " to <name>" only for the
     * names that are present.
     */
    private String buildTransferSubtitle(JSONObject transfer) {

        String result = AppUtils.formatCurrency(transfer.optString("amount"));

        String fromAccount = JsonUtility.getString(transfer, "fromAccountName");
        String toAccount = JsonUtility.getString(transfer, "toAccountName");
        if (fromAccount != null) {
            result = result.concat(" from ").concat(fromAccount);
        }
        if (toAccount != null) {
            result = result.concat(" to ").concat(toAccount);
        }

        return result;

    }

    /**
     * Changes the passed-in transfer: copies each identifier into the field name the submit call
     * sends.
     */
    final void submitTransfer(JSONObject transfer) {

        try {
            // . Add the account identifiers to the transfer under the names the submit service expects.
            transfer.put("fromAccountIdentifier" , transfer.optString("fromIdentifier"));
            transfer.put("toAccountIdentifier" , transfer.optString("toIdentifier"));
            transfer.put("feeAccountIdentifier" , transfer.optString("feeIdentifier"));

            // . Using the API URI, create a new connection and prepare a callback before posting the transfer to the
            // server.
            String submitTransferUri = getString(R.string.WebApi_PostTransfersSubmit_v1);
            MobileBankingConnector.getInstance(context).getService().postWithBody(context, submitTransferUri, JSONObject.class, transfer, new SubmitTransferCallback());
        } catch (JSONException e) {
            AppLogger.logErrorWithTag(TAG, e.getMessage());
        }

    }

    /**
     * Asks the user to confirm before running a saved transfer; the callback holds the transfer to
     * run.
     */
    final void showPerformSavedTransferDialog(JSONObject savedTransfer) {

        try {
            // . Generate the action sheet config object by describing it with a title, message, and options.
            JSONObject actionSheetConfig = new JSONObject();
            actionSheetConfig.put("title", StringResource.Transfer_PerformSavedTransfer_Title.getResourceValue());

            JSONObject amountAccountInfo = savedTransfer.optJSONObject("fromAccount");
            JSONObject accountInfo = savedTransfer.optJSONObject("toAccount");
            String message = StringResource.Transfer_PerformSavedTransfer_Message.getResourceValue(new String[] {
                    AppUtils.formatCurrency(savedTransfer.optString("amount")),
                    amountAccountInfo.optString("accountDescription"),
                    accountInfo.optString("accountDescription")
            });
            actionSheetConfig.put("message", message);
            JSONArray options = new JSONArray();
            options.put(StringResource.Transfer_PerformSavedTransfer_ConfirmTransfer.getResourceValue());
            actionSheetConfig.put("options", options);

            // . Initialize the view, set the callback, and show it.
            JsonActionCallback callback = new JsonActionCallback(this, savedTransfer);
            CNDialogFragmentActionSheet actionSheet = CNDialogFragmentActionSheet.newInstance(actionSheetConfig, callback);
            actionSheet.show(activity.getSupportFragmentManager(), "performSavedTransfer");
        } catch (JSONException exception) {
            AppLogger.logErrorWithTag(TAG, exception.getMessage());
            return;
        }

    }

    /**
     * The saved transfer id is part of the URI; the reply is read as an Integer, and success
     * refreshes the dashboard.
     */
    void deleteSavedTransfer(JSONObject savedTransfer) {

        // . Initialize the delete transfer service connection with the server. After that, open it.
        String deleteSavedTransferUri = getString(R.string.WebApi_PostTransfersDeleteSavedTransfer_v1, savedTransfer.optString("savedTransferId"));
        DeleteTransferCallback callback = new DeleteTransferCallback();
        MobileBankingConnector.getInstance(context).getService().post(context, deleteSavedTransferUri, Integer.class, callback);

    }

    /**
     * Progress is hidden before the receipt dialog opens.
     */
    final void showTransferReceipt(JSONObject transfer) {

        activity.hideProgress();

        // . Prepare the dialog fragment using the static creator and show it.
        CNDialogFragmentTransferReceipt transferReceiptView = CNDialogFragmentTransferReceipt.newInstance(transfer, null);
        transferReceiptView.show(activity.getSupportFragmentManager(), "transferReceipt");

    }

    // ● Abstract Overrides
    @Override
    public void bindViews() {

        // . Find the base view of the fragment.
        container = rootView.findViewById(R.id.TransfersDashboard);

    }

    /**
     * Loads only what loadContent marked as enabled; both requests can be in flight together.
     */
    @Override
    public final void refresh() {

        if (savedTransfersEnabled) {
            loadSavedTransfers();
        }
        if (scheduledTransfersEnabled) {
            loadScheduledTransfers();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflateContent(inflater, container, R.layout.cn_fragment_transfers_dashboard);

    }

    /**
     * Progress stays visible until HideLoadingRunnable runs after a full rebuild.
     */
    @Override
    public void loadContent() {

        activity.showProgress();

        // . Grab the current status of the feature to identify whether or not it is enabled.
        savedTransfersEnabled = Transfers.getConfig().isSavedTransfersEnabled();
        scheduledTransfersEnabled = Transfers.getConfig().isScheduledTransfersEnabled();

    }

    // ● View Building
    public final void rebuildViews() {

        // . Don't update the UI until every enabled data set has been loaded.
        if ((savedTransfersEnabled && savedTransfers == null) || (scheduledTransfersEnabled && scheduledTransfers == null)) {
            return;
        }

        // . Remove all components before rebuilding.
        container.removeAllViews();

        addNewTransferButton();

        if (savedTransfersEnabled) {
            addSavedTransfers();
        }

        if (scheduledTransfersEnabled) {
            addScheduledTransfers();
        }

        // . Hide the progress indicator after a short delay.
        Handler handler = new Handler();
        // The extra 500 ms lets the new views appear before progress is hidden.
        handler.postDelayed(new HideLoadingRunnable(this), 500);

    }

    // ● Static Creation

    public static BaseMobileBankingFragment createFromUri(Uri uri) {

        // . If the link has query parameters or neither saved nor scheduled transfers are supported, forward the user
        // to the classic transfers page. Otherwise display the dashboard.
        MobileConfigTransfers transferConfig = Transfers.getConfig();
        // Any query parameter in the link, or both features off, opens the classic transfers
        // screen. For example "?x=1" never reaches the dashboard.
        if ((uri != null && uri.getQueryParameterNames().size() > 0) || (!transferConfig.isSavedTransfersEnabled() && !transferConfig.isScheduledTransfersEnabled())) {
            return CNFragmentTransfers.newInstance(SessionState.deeplinkUri);
        } else {
            TransfersDashboardFragment transfers = new TransfersDashboardFragment();
            transfers.feature = new TransfersDashboard();
            Bundle args = new Bundle();
            // The link is stored even when it is null.
            args.putParcelable("DeeplinkURI", uri);
            transfers.setArguments(args);

            return transfers;
        }

    }

    // ● Load Transfer Info
    class LoadSavedTransfersCallback extends ServiceCallback<JSONObject> {
        final TransfersDashboardFragment fragment = TransfersDashboardFragment.this;

        // . Fields
        private long requestStartMillis;
        /**
         * Keeps progress on screen for at least 500 ms, so a fast reply does not flash the loader.
         */
        private long minDisplayMillis = 500;

        private LoadSavedTransfersCallback() {}

        // ● ServiceCallback<JSONObject> Overrides
        @Override
        public void onStart () {
            requestStartMillis = System.currentTimeMillis();
        }

        @Override
        public void onFailure(String message) {
            showErrorMessage(null, message);
        }

        @Override
        public void onSuccess2(JSONObject value) {
            // . Ensure the service call returned for at least half a second. If it hasn't created a delay to give it
            // more time.
            long elapsedMillis = System.currentTimeMillis() - requestStartMillis;
            // Example: a 180 ms request waits 320 ms more; a 700 ms request gets max(0, -200) = 0,
            // with no wait.
            long remainingMillis = Math.max(0, minDisplayMillis - elapsedMillis);

            // . Process the response and then rebuild the UI after the provided delay.
            Handler handler = new Handler();
            // Handler() binds to the calling thread's looper, so the runnable runs on the thread
            // that delivers onSuccess2.
            handler.postDelayed(new SavedTransfersRunnable(this, value), remainingMillis);
        }

    }

    class LoadScheduledTransfersCallback extends ServiceCallback<JSONObject> {
        final TransfersDashboardFragment owner = TransfersDashboardFragment.this;

        // . Fields
        private long requestStartMillis;
        private long minDisplayMillis = 500;

        private LoadScheduledTransfersCallback() {}

        // ● ServiceCallback<JSONObject> Overrides
        @Override
        public void onStart () {
            requestStartMillis = System.currentTimeMillis();
        }

        @Override
        public void onSuccess2(JSONObject response) {
            // . Ensure the service call returned for at least half a second. If it hasn't, create a delay to give it
            // more time.
            long elapsedMillis = System.currentTimeMillis() - requestStartMillis;
            // Same 500 ms minimum as for saved transfers; a 100 ms reply waits 400 ms.
            long remainingMillis = Math.max(0, minDisplayMillis - elapsedMillis);

            // . Process the response and then rebuild the UI after the provided delay.
            Handler handler = new Handler();
            handler.postDelayed(new TransferOccurrencesRunnable(this, response), remainingMillis);
        }

        @Override
        public void onFailure(String message) {
            showErrorMessage(null, message);
        }

    }

    // ● Manage Transfers
    class SubmitTransferCallback extends ServiceCallback<JSONObject> {
        final TransfersDashboardFragment fragment = TransfersDashboardFragment.this;

        // . Fields
        private long requestStartMillis;
        private long minDisplayMillis = 500;

        private SubmitTransferCallback() {}

        // ● ServiceCallback<JSONObject> Overrides
        @Override
        public void onStart () {
            requestStartMillis = System.currentTimeMillis();
            // Progress is shown here because submitting starts outside loadContent; the success
            // runnable handles the result.
            activity.showProgress();
        }

        @Override
        public void onFailure(String message) {
            showErrorMessage(null, message);
        }

        @Override
        public void onSuccess2(JSONObject response) {
            // . Ensure the service call returned for at least half a second. If it hasn't, create a delay to give it
            // more time.
            long elapsedMillis = System.currentTimeMillis() - requestStartMillis;
            long remainingMillis = Math.max(0, minDisplayMillis - elapsedMillis);

            // . Process the response and then rebuild the UI after the provided delay.
            Handler handler = new Handler();
            handler.postDelayed(new SubmitTransferResultRunnable(this, response), remainingMillis);
        }

    }

    class DeleteTransferCallback extends ServiceCallback<Integer> {
        final TransfersDashboardFragment dashboard = TransfersDashboardFragment.this;

        // . Fields
        private long requestStartMillis;
        private long minDisplayMillis = 500;

        private DeleteTransferCallback() {}

        // ● ServiceCallback<Integer> Overrides
        @Override
        public void onStart () {
            requestStartMillis = System.currentTimeMillis();
            activity.showProgress();
        }

        @Override
        public void onSuccess2(Integer value) {
            // . Ensure the service call returned for at least half a second. If it hasn't, create a delay to give it
            // more time.
            long elapsedMillis = System.currentTimeMillis() - requestStartMillis;
            // Same 500 ms minimum; the Integer value is ignored and the refresh runs after the
            // delay.
            long remainingMillis = Math.max(0, minDisplayMillis - elapsedMillis);

            // . Process the request and then refresh the page after the provided delay.
            Handler handler = new Handler();
            handler.postDelayed(new ParentRefreshRunnable(this), remainingMillis);
        }

        @Override
        public void onFailure(String message) {
            showErrorMessage(null, message);
        }

    }

}
