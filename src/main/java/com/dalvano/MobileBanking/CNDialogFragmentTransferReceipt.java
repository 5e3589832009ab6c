/*
 * Shows a bottom-sheet receipt for one transfer, built entirely from a single transfer JSON
 * object. newInstance stores that object in a field and a string copy in the arguments, and
 * onCreate restores it from the copy when the field is empty. onCreateDialog inflates the layout,
 * applies theme fonts and colors, and fills the header. It then calls the row helpers in a fixed
 * order to append label/value rows to one details container. Each helper builds a small JSON model
 * per row and binds it through SplitRowViewHolder, while flags such as isScheduledTransfer decide
 * which rows appear. The caller's Callback is notified whenever the fragment pauses.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SplitRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.jhfcu.MobileBanking.R;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every detail row uses the same model shape: styleKey "splitDetailRow", padding 2, a localized
 * "left" label, a "right" value and, for truncated text, "showMore". Each helper reads only the
 * transfer field, so that field must be set before onCreateDialog runs.
 */
public class CNDialogFragmentTransferReceipt extends BottomSheetDialogFragment {

    /**
     * Hook the host supplies through newInstance; this class invokes it only from onPause.
     */
    public interface Callback {
        void onDismiss();
    }

    /**
     * Used only when logging errors from the fee and payment rows; the other helpers log without a
     * tag.
     */
    private static final String TAG = "CNDialogFragmentTransferReceipt";
    /**
     * Argument key under which newInstance saves the transfer as a JSON string and onCreate reads
     * it back.
     */
    private static final String ARG_TRANSFER = "transfer";

    /**
     * Not written to the arguments, so it survives only in this instance and is null if the
     * fragment is created without newInstance.
     */
    private Callback callback;
    /**
     * Source for every text on the sheet; optional keys are read with opt* calls, so a missing key
     * yields false or an empty string rather than an exception.
     */
    private JSONObject transfer;

    /**
     * The transfer must be non-null because toString() is called on it here. Both values are set
     * as fields directly, and only the transfer is also copied into the arguments.
     */
    public static CNDialogFragmentTransferReceipt newInstance(JSONObject transfer, Callback callback) {
        CNDialogFragmentTransferReceipt fragment = new CNDialogFragmentTransferReceipt();
        fragment.callback = callback;
        fragment.transfer = transfer;
        Bundle args = new Bundle();
        args.putString(ARG_TRANSFER, transfer.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transfer and callback are plain fields set by newInstance. The transfer is also
        // saved in the arguments and restored here when the fragment is recreated. Retaining the
        // instance keeps them across configuration changes, and onCreateDialog dereferences
        // transfer without a null check.
        if (transfer == null && getArguments() != null) {
            String json = getArguments().getString(ARG_TRANSFER);
            if (json != null) {
                try {
                    // If the saved string fails to parse, the error is logged and transfer stays
                    // null.
                    transfer = new JSONObject(json);
                } catch (JSONException je) {
                    AppLogger.logError(je.getMessage());
                }
            }
        }
        this.setRetainInstance(true);
        // On API 21 and above the Material light dialog theme is applied; older versions keep the
        // fragment's default style.
        if (Build.VERSION.SDK_INT >= 21) {
            this.setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
        }
    }

    /**
     * Fires on every pause, so the callback can run while the sheet is still open (for example
     * when the app goes to the background) and can run more than once.
     */
    @Override
    public final void onPause() {
        super.onPause();
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public final BottomSheetDialog onCreateDialog(Bundle savedInstanceState) {
        // The cast assumes the host is an AppCompatActivity; the layout inflater, dialog and theme
        // fonts are all taken from it.
        AppCompatActivity activity = (AppCompatActivity) getActivity();

        if (activity == null) {
            throw new IllegalStateException("The activity is missing!");
        }

        LayoutInflater inflater = activity.getLayoutInflater();
        // When the root argument is null, inflate returns the inflated layout itself, which then
        // becomes the dialog content.
        View view =  inflater.inflate(R.layout.cn_dialog_transfer_receipt, (ViewGroup) this.getView());

        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        dialog.setContentView(view);
        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));

        // Font family and the three colors come from the "transferReceipt" theme section; bold and
        // regular faces are resolved from the same family.
        JSONObject transferSection = ThemeUtility.getStyle("transferReceipt", null);
        String fontFamily = transferSection.optString("fontFamily");
        Typeface regularFont = FontResolver.getTypeface(activity, fontFamily, null);
        Typeface boldFont = FontResolver.getTypeface(activity, fontFamily, "bold");
        int fontColor = ThemeUtility.parseColor(JsonUtility.getString(transferSection, "fontColor"));
        int fgColor = ThemeUtility.parseColor(JsonUtility.getString(transferSection, "foregroundColor"));
        int iconColor = ThemeUtility.parseColor(JsonUtility.getString(transferSection, "iconColor"));

        ImageView icon = view.findViewById(R.id.TransferReceipt_Icon);
        String faSolid = "fonts/fa-solid-900.otf";
        // Draws the check-circle glyph from the bundled solid icon font as a bitmap in the theme
        // icon color, with 48 passed as the size.
        icon.setImageBitmap(FontIcons.createIconBitmap(activity, "check-circle", faSolid, iconColor, 48));

        TextView titleTextView = view.findViewById(R.id.TransferReceipt_Title);
        // optString returns an empty string when "message" is absent, leaving the title blank.
        titleTextView.setText(transfer.optString("message"));
        titleTextView.setTypeface(boldFont);
        titleTextView.setTextColor(fontColor);

        TextView amountTitleTextView = view.findViewById(R.id.TransferReceipt_AmountTitle);
        // The amount is passed to formatCurrency as a string; an absent "amount" reaches it as an
        // empty string.
        amountTitleTextView.setText(AppUtils.formatCurrency(transfer.optString("amount")));
        amountTitleTextView.setTypeface(regularFont);
        amountTitleTextView.setTextColor(fontColor);

        JSONObject fromAccount = transfer.optJSONObject("fromAccount");
        JSONObject toAccount = transfer.optJSONObject("toAccount");
        // The subtitle is set only when both account objects exist, e.g. "From Checking to
        // Savings"; otherwise the view keeps whatever the layout defines.
        if (fromAccount != null && toAccount != null) {
            String subtitle = "From " + fromAccount.optString("description") + " to " + toAccount.optString("description");
            TextView amountSubtitleTextView = view.findViewById(R.id.TransferReceipt_AmountSubtitle);
            amountSubtitleTextView.setText(subtitle);
            amountSubtitleTextView.setTypeface(regularFont);
            amountSubtitleTextView.setTextColor(fgColor);
        }

        LinearLayout detailsContainer = view.findViewById(R.id.TransferReceipt_Details);

        // Row order on the sheet: reference number, schedule dates (scheduled only), source
        // account, destination account, loan rows, saved flag (completed only), then description.
        this.addReferenceNumberRow(activity, detailsContainer);

        // optBoolean treats a missing key as false and also accepts the strings "true" and
        // "false", so a transfer without the flag is rendered as completed.
        if (transfer.optBoolean("isScheduledTransfer")) {
            this.addScheduleRows(activity, detailsContainer);
        }

        this.addFromAccountRows(activity, detailsContainer);
        this.addToAccountRows(activity, detailsContainer);
        this.addLoanRows(activity, detailsContainer);
        if (!transfer.optBoolean("isScheduledTransfer")) {
            this.addSavedRow(activity, detailsContainer);
        }

        this.addDescriptionRow(activity, detailsContainer);

        JSONObject buttonSection = ThemeUtility.getStyle("primaryButton", null);

        Button closeButton = view.findViewById(R.id.TransferReceipt_Close);
        closeButton.setAllCaps(false);
        closeButton.setTypeface(regularFont);
        closeButton.setText(StringResource.Misc_Done.getResourceValue());
        // The close button receives both the fragment and the dialog so its listener can act on
        // either.
        closeButton.setOnClickListener(new ReceiptDismissListener(this, dialog));
        String bgColorString = JsonUtility.getString(buttonSection, "backgroundColor");
        // SRC_ATOP tints the existing background drawable with the theme color while keeping the
        // drawable's shape and transparency.
        closeButton.getBackground().setColorFilter(ThemeUtility.parseColor(bgColorString), PorterDuff.Mode.SRC_ATOP);
        closeButton.setTextColor(ThemeUtility.parseColor(JsonUtility.getString(buttonSection, "fontColor")));

        // The show listener is attached last, after all content and styling are in place.
        dialog.setOnShowListener(new TransferReceiptShowListener(this, dialog));
        return dialog;
    }

    /**
     * Adds nothing when the reference number is null or empty; otherwise adds one row followed by
     * a 16dp bottom margin.
     */
    private void addReferenceNumberRow(Context context, ViewGroup container) {
        try {
            String referenceNumber = JsonUtility.getString(transfer, "transferReferenceNumber");

            if (referenceNumber != null && !referenceNumber.isEmpty()) {
                JSONObject referenceNumberModel = new JSONObject();
                referenceNumberModel.put("styleKey", "splitDetailRow");
                referenceNumberModel.put("padding", 2);
                referenceNumberModel.put("left", StringResource.Transfer_Details_ReferenceNumber.getResourceValue());

                // Long values are shown truncated to 16 characters
                if (referenceNumber.length() > 16) {
                    referenceNumberModel.put("showMore", true);
                    // Example: a 20-character reference "ABCDEFGHIJKLMNOPQRST" is shown as
                    // "ABCDEFGHIJKLMNOP..."; a reference of exactly 16 characters is shown whole.
                    referenceNumberModel.put("right", referenceNumber.substring(0, 16).concat("..."));
                } else {
                    referenceNumberModel.put("right", referenceNumber);
                }

                SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
                holder.bind(context, referenceNumberModel, true);
                container.addView(holder.itemView);

                // The cast relies on the container being the LinearLayout from onCreateDialog and
                // comes after addView, so these are the parameters the container assigned.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.itemView.getLayoutParams();
                params.setMargins(0, 0, 0, DialogHelper.dpToPixels(context, 16));

                if (referenceNumber.length() > 16) {
                    // The click listener is attached only to truncated references and receives the
                    // full, untruncated value.
                    holder.itemView.setOnClickListener(new CopyClickListener(this, context, referenceNumber));
                }

            }
        } catch (JSONException je) {
            AppLogger.logError(je.getMessage());
        }
    }

    /**
     * Called only for scheduled transfers. It writes a start row, then an end row for recurring
     * transfers, then a spacer view with a 16dp bottom margin that is added even when no row was
     * written.
     */
    private void addScheduleRows(Context context, ViewGroup container) {
        try {
            String startDate = JsonUtility.getString(transfer, "startDate");

            if (startDate != null && !startDate.isEmpty()) {
                JSONObject startDateModel = new JSONObject();
                startDateModel.put("styleKey", "splitDetailRow");
                startDateModel.put("padding", 2);
                startDateModel.put("left", StringResource.ScheduledTransfers_StartTitle.getResourceValue());
                startDateModel.put("right", startDate);


                SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
                holder.bind(context, startDateModel, true);
                container.addView(holder.itemView);
            }

            // One-time transfers have no end, so the end row is skipped; a missing flag counts as
            // recurring.
            if (!transfer.optBoolean("isOneTimeTransfer")) {
                String endDate = JsonUtility.getString(transfer, "endDate");
                String numberOfOccurrences = JsonUtility.getString(transfer, "maxOccurrences");

                // Only a null end date triggers the fallback. Example: no endDate and
                // maxOccurrences "5" puts "5" into the occurrences description; with neither key,
                // the "Never" title is shown.
                if (endDate == null) {
                    if (numberOfOccurrences != null) {
                        endDate = StringResource.ScheduledTransfers_End_NumberOfOccurrencesDescription.getResourceValue(new String[]{numberOfOccurrences});
                    } else {
                        endDate = StringResource.ScheduledTransfers_End_NeverTitle.getResourceValue();
                    }
                }

                JSONObject endDateModel = new JSONObject();
                endDateModel.put("styleKey", "splitDetailRow");
                endDateModel.put("padding", 2);
                endDateModel.put("left", StringResource.ScheduledTransfers_EndTitle.getResourceValue());
                endDateModel.put("right", endDate);

                SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
                holder.bind(context, endDateModel, true);
                container.addView(holder.itemView);
            }

            View separator = new View(context);
            container.addView(separator);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, DialogHelper.dpToPixels(context, 16));
            separator.setLayoutParams(params);
        } catch (JSONException je) {
            AppLogger.logError(je.getMessage());
        }
    }



    /**
     * Adds the source account row when its description is non-empty. Completed transfers also get
     * old and new balance rows and then a 16dp spacer; scheduled transfers get only the account
     * row and no spacer.
     */
    private void addFromAccountRows(Context context, ViewGroup container) {
        try {
            JSONObject fromAccount = transfer.optJSONObject("fromAccount");
            String description = JsonUtility.getString(fromAccount, "description");

            if (description != null && !description.isEmpty()) {
                JSONObject fromAccountModel = new JSONObject();
                fromAccountModel.put("styleKey", "splitDetailRow");
                fromAccountModel.put("padding", 2);
                fromAccountModel.put("left", StringResource.Transfer_Details_SourceAccount.getResourceValue());

                fromAccountModel.put("right", fromAccount.optString("description"));


                SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
                holder.bind(context, fromAccountModel, true);
                container.addView(holder.itemView);

                if (!transfer.optBoolean("isScheduledTransfer")) {
                    JSONObject oldBalanceModel = new JSONObject();
                    oldBalanceModel.put("styleKey", "splitDetailRow");
                    oldBalanceModel.put("padding", 2);
                    oldBalanceModel.put("left", StringResource.Transfer_Details_OldBalance.getResourceValue());
                    // Balances are read from the fromAccount object, not the top level of the
                    // transfer, and are formatted as currency.
                    oldBalanceModel.put("right", AppUtils.formatCurrency(fromAccount.optString("oldBalance")));

                    SplitRowViewHolder oldBalanceHolder = new SplitRowViewHolder(context, container, false);
                    oldBalanceHolder.bind(context, oldBalanceModel, true);
                    container.addView(oldBalanceHolder.itemView);

                    JSONObject newBalanceModel = new JSONObject();
                    newBalanceModel.put("styleKey", "splitDetailRow");
                    newBalanceModel.put("padding", 2);
                    newBalanceModel.put("left", StringResource.Transfer_Details_NewBalance.getResourceValue());
                    newBalanceModel.put("right", AppUtils.formatCurrency(fromAccount.optString("newBalance")));

                    SplitRowViewHolder newBalanceHolder = new SplitRowViewHolder(context, container, false);
                    newBalanceHolder.bind(context, newBalanceModel, true);
                    container.addView(newBalanceHolder.itemView);

                    View separator = new View(context);
                    container.addView(separator);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    params.setMargins(0, 0, 0, DialogHelper.dpToPixels(context, 16));
                    separator.setLayoutParams(params);
                }

            }
        } catch (JSONException je) {
            AppLogger.logError(je.getMessage());
        }
    }

    /**
     * Same pattern as the source account, except that the 16dp spacer follows the destination rows
     * for scheduled and completed transfers alike.
     */
    private void addToAccountRows(Context context, ViewGroup container) {
        try {
            JSONObject toAccount = transfer.optJSONObject("toAccount");
            String description = JsonUtility.getString(toAccount, "description");

            if (description != null && !description.isEmpty()) {
                JSONObject toAccountModel = new JSONObject();
                toAccountModel.put("styleKey", "splitDetailRow");
                toAccountModel.put("padding", 2);
                toAccountModel.put("left", StringResource.Transfer_Details_DestinationAccount.getResourceValue());
                toAccountModel.put("right", description);


                SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
                holder.bind(context, toAccountModel, true);
                container.addView(holder.itemView);

                if (!transfer.optBoolean("isScheduledTransfer")) {
                    JSONObject oldBalanceModel = new JSONObject();
                    oldBalanceModel.put("styleKey", "splitDetailRow");
                    oldBalanceModel.put("padding", 2);
                    oldBalanceModel.put("left", StringResource.Transfer_Details_OldBalance.getResourceValue());
                    oldBalanceModel.put("right", AppUtils.formatCurrency(toAccount.optString("oldBalance")));

                    SplitRowViewHolder oldBalanceHolder = new SplitRowViewHolder(context, container, false);
                    oldBalanceHolder.bind(context, oldBalanceModel, true);
                    container.addView(oldBalanceHolder.itemView);

                    JSONObject newBalanceModel = new JSONObject();
                    newBalanceModel.put("styleKey", "splitDetailRow");
                    newBalanceModel.put("padding", 2);
                    newBalanceModel.put("left", StringResource.Transfer_Details_NewBalance.getResourceValue());
                    newBalanceModel.put("right", AppUtils.formatCurrency(toAccount.optString("newBalance")));

                    SplitRowViewHolder newBalanceHolder = new SplitRowViewHolder(context, container, false);
                    newBalanceHolder.bind(context, newBalanceModel, true);
                    container.addView(newBalanceHolder.itemView);
                }

                View separator = new View(context);
                container.addView(separator);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(0, 0, 0, DialogHelper.dpToPixels(context, 16));
                separator.setLayoutParams(params);
            }
        } catch (JSONException je) {
            AppLogger.logError(je.getMessage());
        }
    }


    /**
     * Runs last. For a completed transfer the label reads as a description, and for a scheduled
     * one as the schedule's name. Values longer than 16 characters are truncated the same way as
     * the reference number.
     */
    private void addDescriptionRow(Context context, ViewGroup container) {
        try {
            String description = JsonUtility.getString(transfer, "description");

            if (description != null && !description.isEmpty()) {
                JSONObject descriptionModel = new JSONObject();
                descriptionModel.put("styleKey", "splitDetailRow");
                descriptionModel.put("padding", 2);

                if (!transfer.optBoolean("isScheduledTransfer")) {
                    descriptionModel.put("left", StringResource.Transfer_Details_Description.getResourceValue());
                } else {
                    descriptionModel.put("left", StringResource.Transfer_Details_ScheduledTransfersName.getResourceValue());
                }

                // Long values are shown truncated to 16 characters
                if (description.length() > 16) {
                    descriptionModel.put("showMore", true);
                    descriptionModel.put("right", description.substring(0, 16).concat("..."));
                } else {
                    descriptionModel.put("right", description);
                }

                SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
                holder.bind(context, descriptionModel, true);
                container.addView(holder.itemView);

                if (description.length() > 16) {
                    // As with the reference number, only truncated text gets a click listener,
                    // which receives the full description.
                    holder.itemView.setOnClickListener(new CopyTextClickListener(this, context, description));
                }

            }
        } catch (JSONException je) {
            AppLogger.logError(je.getMessage());
        }
    }

    /**
     * Called only for completed transfers; a missing or false "wasSaved" shows the "No" text.
     */
    private void addSavedRow(Context context, ViewGroup container) {
        try {
            String savedText = this.transfer.optBoolean("wasSaved") ? StringResource.Transfer_Details_SavedTransfer_Yes.getResourceValue() : StringResource.Transfer_Details_SavedTransfer_No.getResourceValue();

            JSONObject savedModel = new JSONObject();
            savedModel.put("styleKey", "splitDetailRow");
            savedModel.put("padding", 2);
            savedModel.put("left", StringResource.Transfer_Details_SavedTransfer.getResourceValue());
            savedModel.put("right", savedText);

            SplitRowViewHolder holder = new SplitRowViewHolder(context, container, false);
            holder.bind(context, savedModel, true);
            container.addView(holder.itemView);

        } catch (JSONException je) {
            AppLogger.logError(je.getMessage());
        }
    }

    /**
     * Lowercasing makes the match case-insensitive, so "Loan", "LOAN" and "CrossLoan" all qualify.
     * A missing type yields an empty string and adds no rows.
     */
    private void addLoanRows(Context context, ViewGroup container) {
        JSONObject toAccount = this.transfer.optJSONObject("toAccount");
        if (toAccount != null) {
            String lowercased = toAccount.optString("type").toLowerCase();
            switch (lowercased) {
                case "loan":
                case "crossloan":
                    this.addFeeAndPaymentRows(context, container);
                    break;
            }
        }
    }

    /**
     * Fee rows depend only on a "feeAccount" object being present and appear for scheduled
     * transfers too. Payment, principal and excess-to-principal rows appear only for completed
     * transfers.
     */
    private void addFeeAndPaymentRows(Context context, ViewGroup container) {
        try {
            JSONObject feeAccount = transfer.optJSONObject("feeAccount");
            if (feeAccount != null) {
                JSONObject feeModel = new JSONObject();
                feeModel.put("styleKey", "splitDetailRow");
                feeModel.put("padding", 2);
                feeModel.put("left", StringResource.Transfer_Details_Fee.getResourceValue());
                // The fee amount is read from the top-level transfer, while the fee account's name
                // comes from the feeAccount object.
                feeModel.put("right", AppUtils.formatCurrency(this.transfer.optString("feeAmount")));

                SplitRowViewHolder feeHolder = new SplitRowViewHolder(context, container, false);
                feeHolder.bind(context, feeModel, true);
                container.addView(feeHolder.itemView);

                JSONObject feeAccountModel = new JSONObject();
                feeAccountModel.put("styleKey", "splitDetailRow");
                feeAccountModel.put("padding", 2);
                feeAccountModel.put("left", StringResource.Transfer_Details_FeeAccount.getResourceValue());
                feeAccountModel.put("right", feeAccount.optString("description"));


                SplitRowViewHolder feeAccountHolder = new SplitRowViewHolder(context, container, false);
                feeAccountHolder.bind(context, feeAccountModel, true);
                container.addView(feeAccountHolder.itemView);
            }

            if (!transfer.optBoolean("isScheduledTransfer")) {
                JSONObject toAccount = transfer.optJSONObject("toAccount");

                // Payment and principal amounts are read from the destination account object; each
                // row is added only when its value is not null.
                String paymentAmount = JsonUtility.getString(toAccount, "paymentAmount");
                String principalAmount = JsonUtility.getString(toAccount, "principalAmount");
                boolean extraToPrincipal = this.transfer.optBoolean("extraToPrincipal");

                if (paymentAmount != null) {
                    JSONObject paymentModel = new JSONObject();
                    paymentModel.put("styleKey", "splitDetailRow");
                    paymentModel.put("padding", 2);
                    paymentModel.put("left", StringResource.Transfer_Details_PaymentAmount.getResourceValue());
                    paymentModel.put("right", AppUtils.formatCurrency(paymentAmount));

                    SplitRowViewHolder paymentHolder = new SplitRowViewHolder(context, container, false);
                    paymentHolder.bind(context, paymentModel, true);
                    container.addView(paymentHolder.itemView);
                }


                if (principalAmount != null) {
                    JSONObject principalModel = new JSONObject();
                    principalModel.put("styleKey", "splitDetailRow");
                    principalModel.put("padding", 2);
                    principalModel.put("left", StringResource.Transfer_Details_PrincipalAmount.getResourceValue());
                    principalModel.put("right", AppUtils.formatCurrency(principalAmount));

                    SplitRowViewHolder principalHolder = new SplitRowViewHolder(context, container, false);
                    principalHolder.bind(context, principalModel, true);
                    container.addView(principalHolder.itemView);
                }


                // There is no "No" row: when extraToPrincipal is false or missing, nothing is
                // added.
                if (extraToPrincipal) {
                    JSONObject extraModel = new JSONObject();
                    extraModel.put("styleKey", "splitDetailRow");
                    extraModel.put("padding", 2);
                    extraModel.put("left", StringResource.Transfer_Details_ExcessToPrincipal.getResourceValue());
                    extraModel.put("right", StringResource.Transfer_Details_ExcessToPrincipal_Yes.getResourceValue());

                    SplitRowViewHolder extraHolder = new SplitRowViewHolder(context, container, false);
                    extraHolder.bind(context, extraModel, true);
                    container.addView(extraHolder.itemView);
                }
            }

        } catch (JSONException je) {
            AppLogger.logErrorWithTag(TAG, je.getMessage());
        }
    }
}
