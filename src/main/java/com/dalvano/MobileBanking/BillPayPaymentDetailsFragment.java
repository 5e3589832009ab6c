/*
 * Shows one bill-pay payment's details, passed in through newInstance, and offers edit and cancel
 * actions for pending payments. onActivityCreated reads the serialized details and activity type
 * from the arguments and fills the rows. Each row is hidden when its value is null or empty. A
 * cancel goes through a yes/no dialog, then a bill-pay request sent through the shared connector,
 * then a callback that reports the result in a confirmation dialog. A successful cancel tells the
 * pending payments fragment, found by tag, to refresh when it resumes.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.FragmentBillPayPaymentActivityLegacy.PaymentActivityType;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.JsonObjects.BillPayCancelPaymentRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayPaymentDetails;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * The fragment is its own click listener for the edit and cancel rows, and onClick tells them
 * apart by view id.
 */
public class BillPayPaymentDetailsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in onActivityCreated. Both sides use these
     * constants, so they stay in step.
     */
    private static final String ARG_PAYMENT_DETAILS = "PaymentDetails";
    private static final String ARG_PAYMENT_ACTIVITY_TYPE = "PaymentActivityType";

    /**
     * Set in onActivityCreated before populateDetails runs. Every row reads it, so it must not be
     * null.
     */
    private BillPayerPaymentDetails paymentDetails;
    /**
     * May be null. Any value other than PendingPayments, null included, hides both action buttons.
     */
    private PaymentActivityType activityType;

    /* DISPLAY */

    private void populateDetails() {

        // The action buttons are set up first. Each row below follows the same pattern: when the
        // field has text, its label and value are set; otherwise the whole row is GONE.
        configureActionButtons();

        TextView label = (TextView) rootView.findViewById(R.id.BillPay_PaymentDetails_Label);
        label.setText(StringResource.Misc_Details.getResourceValue());

        // Paid to
        View paidTo = rootView.findViewById(R.id.BillPay_PaymentDetails_PaidTo);
        if (this.paymentDetails.PaidToName != null && !this.paymentDetails.PaidToName.isEmpty()) {
            ((TextView) paidTo.findViewById(R.id.BillPay_PaymentDetails_PaidToLabel)).setText(StringResource.BillPay_PayToTitle.getResourceValue());
            ((TextView) paidTo.findViewById(R.id.BillPay_PaymentDetails_PaidToValue)).setText(this.paymentDetails.PaidToName);
        } else {
            paidTo.setVisibility(View.GONE);
        }

        // Paid from
        View paidFrom = rootView.findViewById(R.id.BillPay_PaymentDetails_PaidFrom);
        if (this.paymentDetails.PaidFrom != null && !this.paymentDetails.PaidFrom.isEmpty()) {
            ((TextView) paidFrom.findViewById(R.id.BillPay_PaymentDetails_PaidFromLabel)).setText(StringResource.BillPay_PaidFromTitle.getResourceValue());
            ((TextView) paidFrom.findViewById(R.id.BillPay_PaymentDetails_PaidFromValue)).setText(this.paymentDetails.PaidFrom);
        } else {
            paidFrom.setVisibility(View.GONE);
        }

        // Payment amount
        View paymentAmount = rootView.findViewById(R.id.BillPay_PaymentDetails_PaymentAmount);
        if (this.paymentDetails.Amount != null && !this.paymentDetails.Amount.isEmpty()) {
            // The amount text is shown as given with a dollar sign in front, so "25.00" becomes
            // "$25.00". No number formatting or rounding is applied.
            String amount = "$"+this.paymentDetails.Amount;

            ((TextView) paymentAmount.findViewById(R.id.BillPay_PaymentDetails_PaymentAmountLabel)).setText(StringResource.Misc_Amount.getResourceValue());
            ((TextView) paymentAmount.findViewById(R.id.BillPay_PaymentDetails_PaymentAmountValue)).setText(amount);
        } else {
            paymentAmount.setVisibility(View.GONE);
        }

        // Payment status
        View paymentStatus = rootView.findViewById(R.id.BillPay_PaymentDetails_Status);
        if (this.paymentDetails.PaymentStatusText != null && !this.paymentDetails.PaymentStatusText.isEmpty()) {
            ((TextView) paymentStatus.findViewById(R.id.BillPay_PaymentDetails_StatusLabel)).setText(StringResource.BillPay_StatusTitle.getResourceValue());
            ((TextView) paymentStatus.findViewById(R.id.BillPay_PaymentDetails_StatusValue)).setText(this.paymentDetails.PaymentStatusText);
        } else {
            paymentStatus.setVisibility(View.GONE);
        }

        // Payment option type
        View paymentOptionType = rootView.findViewById(R.id.BillPay_PaymentDetails_PaymentOptionType);
        // This row is hidden either when the bill-pay config asks to hide the payee payment type
        // or when the text is missing. The config check wins even if the text is present.
        if (BillPay.getConfig().hidePayeePaymentType() || (this.paymentDetails.PaymentOptionText == null || this.paymentDetails.PaymentOptionText.isEmpty())) {
            paymentOptionType.setVisibility(View.GONE);
        } else {
            ((TextView) paymentOptionType.findViewById(R.id.BillPay_PaymentDetails_PaymentOptionTypeLabel)).setText(StringResource.BillPay_PaymentOptionTypeTitle.getResourceValue());
            ((TextView) paymentOptionType.findViewById(R.id.BillPay_PaymentDetails_PaymentOptionTypeValue)).setText(this.paymentDetails.PaymentOptionText);
        }

        // Payment type
        View paymentType = rootView.findViewById(R.id.BillPay_PaymentDetails_PaymentType);
        if (this.paymentDetails.PaymentTypeText != null && !this.paymentDetails.PaymentTypeText.isEmpty()) {
            ((TextView) paymentType.findViewById(R.id.BillPay_PaymentDetails_PaymentTypeLabel)).setText(StringResource.BillPay_PaymentTypeTitle.getResourceValue());
            ((TextView) paymentType.findViewById(R.id.BillPay_PaymentDetails_PaymentTypeValue)).setText(this.paymentDetails.PaymentTypeText);
        } else {
            paymentType.setVisibility(View.GONE);
        }

        // Send date
        View sendDate = rootView.findViewById(R.id.BillPay_PaymentDetails_SendOnDate);
        if (this.paymentDetails.SentOn != null && !this.paymentDetails.SentOn.isEmpty()) {
            String dateString = this.paymentDetails.SentOn;

            // Try to clean up the date display.
            try {
                // Converts from the MM/dd/yyyy pattern to MMM d, yyyy. If that throws, the error
                // is logged and dateString keeps the raw value, so the row still shows the server
                // text.
                dateString = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", dateString);
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }

            ((TextView) sendDate.findViewById(R.id.BillPay_PaymentDetails_SendOnDateLabel)).setText(StringResource.BillPay_SendOnTitle.getResourceValue());
            ((TextView) sendDate.findViewById(R.id.BillPay_PaymentDetails_SendOnDateValue)).setText(dateString);
        } else {
            sendDate.setVisibility(View.GONE);
        }

        // Deliver by
        View deliverByDate = rootView.findViewById(R.id.BillPay_PaymentDetails_DeliverByDate);
        if (this.paymentDetails.DeliverBy != null && !this.paymentDetails.DeliverBy.isEmpty()) {
            String dateString = this.paymentDetails.DeliverBy;

            // Try to clean up the date display.
            try {
                // Uses the same reformatting and raw-text fallback as the send date above.
                dateString = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", dateString);
            } catch (Exception e) {
                AppLogger.logError(e.getMessage());
            }

            ((TextView) deliverByDate.findViewById(R.id.BillPay_PaymentDetails_DeliverByDateLabel)).setText(StringResource.BillPay_DeliverByTitle.getResourceValue());
            ((TextView) deliverByDate.findViewById(R.id.BillPay_PaymentDetails_DeliverByDateValue)).setText(dateString);
        } else {
            deliverByDate.setVisibility(View.GONE);
        }

        // Confirmation code
        View confirmationCode = rootView.findViewById(R.id.BillPay_PaymentDetails_ConfirmationCode);
        if (this.paymentDetails.ConfirmationNumber != null && !this.paymentDetails.ConfirmationNumber.isEmpty()) {
            ((TextView) confirmationCode.findViewById(R.id.BillPay_PaymentDetails_ConfirmationCodeLabel)).setText(StringResource.BillPay_ConfirmationCodeTitle.getResourceValue());
            ((TextView) confirmationCode.findViewById(R.id.BillPay_PaymentDetails_ConfirmationCodeValue)).setText(this.paymentDetails.ConfirmationNumber);
        } else {
            confirmationCode.setVisibility(View.GONE);
        }
    }

    private void configureActionButtons() {

        View editPayment = rootView.findViewById(R.id.BillPay_PaymentDetails_EditPayment);
        View cancelPayment = rootView.findViewById(R.id.BillPay_PaymentDetails_CancelPayment);

        // Edit and cancel are offered only for pending payments, and each one only when the
        // payment details allow that action. Every other activity type hides both rows.
        if (this.activityType == PaymentActivityType.PendingPayments) {

            // Edit payment
            if (this.paymentDetails.canEditPayment()) {

                ((ImageView) editPayment.findViewById(R.id.LISSB_Icon)).setImageBitmap(ImageUtils.getBitmap(context, R.drawable.ic_action_edit));
                ((TextView) editPayment.findViewById(R.id.LISSB_Title)).setText(StringResource.BillPay_EditPaymentTitle.getResourceValue());

                // Clicks on this row reach onClick, where the view id selects the edit path.
                editPayment.setOnClickListener(this);
                editPayment.setVisibility(View.VISIBLE);

                // Hide the subtitle.
                editPayment.findViewById(R.id.LISSB_SubTitle).setVisibility(View.GONE);
                // The rows are made visible explicitly because the layout may start with them
                // hidden, and they are given the theme list background.
                editPayment.setBackgroundColor(BrandingColors.getThemeListColor(context));
            } else {
                editPayment.setVisibility(View.GONE);
            }

            // Cancel payment
            if (this.paymentDetails.canCancelPayment()) {

                ((ImageView) cancelPayment.findViewById(R.id.LISSB_Icon)).setImageBitmap(ImageUtils.getBitmap(context, R.drawable.ic_action_close));
                ((TextView) cancelPayment.findViewById(R.id.LISSB_Title)).setText(StringResource.BillPay_CancelPaymentTitle.getResourceValue());

                cancelPayment.setOnClickListener(this);
                cancelPayment.setVisibility(View.VISIBLE);

                // Hide the subtitle.
                cancelPayment.findViewById(R.id.LISSB_SubTitle).setVisibility(View.GONE);
                cancelPayment.setBackgroundColor(BrandingColors.getThemeListColor(context));
            } else {
                cancelPayment.setVisibility(View.GONE);
            }
        } else {
            // Hidden views never register the click listener, so onClick only ever sees rows that
            // were shown.
            editPayment.setVisibility(View.GONE);
            cancelPayment.setVisibility(View.GONE);
        }
    }

    /* CANCEL PAYMENT */

    final void cancelPayment(String paymentID) {

        // Builds a request that carries the payment id in a cancel-payment sub-request, along with
        // the session's bill-pay account identifier. The numeric request type and action code are
        // sent exactly as written here.
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 7;

        request.BillPayRequest = new BillPayRequest();
        request.BillPayRequest.ActionToTake = "20";
        request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
        request.BillPayRequest.BillPayCancelPaymentRequest = new BillPayCancelPaymentRequest();
        request.BillPayRequest.BillPayCancelPaymentRequest.PaymentID = paymentID;

        MobileBankingConnector connector = MobileBankingConnector.getInstance(context);
        // The outcome comes back through CancelPaymentCallback, which shows a notice when the
        // request starts and reports success or failure.
        connector.getService().sendRequest(request, new CancelPaymentCallback());
    }

    /**
     * Only the Yes button calls cancelPayment. Both buttons dismiss the dialog first, so No just
     * closes it.
     */
    private void confirmCancelPayment(final String paymentID) {

        DialogHelper.showAlertWithTwoButtons(
                context,
                null,
                StringResource.BillPay_PaymentDetails_ConfirmCancelPayment.getResourceValue(),
                StringResource.Misc_Yes.getResourceValue(),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                        cancelPayment(paymentID);
                    }
                },
                StringResource.Misc_No.getResourceValue(),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();
                    }
                }
        );
    }

    /**
     * A reply counts as success only when it is non-null. A null reply is routed to
     * onFailure(null), so it gets the same failure dialog as a failure without a message.
     */
    private class CancelPaymentCallback extends ServiceCallback<Reply> {

        @Override
        public void onStart() {

            showNotice(StringResource.BillPay_PaymentDetails_CancelingPayment.getResourceValue());
        }

        @Override
        public void onSuccess2(Reply reply) {

            if (reply != null) {
                showCancelResult(true);
            } else {
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String errorMessage) {

            dismissProgress();

            // A null message means the cancel simply failed, so the generic failure dialog is
            // shown and the user stays here. With a message, the fragment navigates back and shows
            // that message in a feature fragment instead.
            if (errorMessage == null) {
                showCancelResult(false);

            } else {
                navigateBack(false);
                showFeatureFragment(errorMessage, true);
            }
        }
    }

    /**
     * Picks the success or failure text and shows it in a confirmation dialog. The dialog's
     * listener receives this fragment so it can act once the dialog is dismissed.
     */
    void showCancelResult(boolean success) {

        String message;

        if (success) {
            message = StringResource.BillPay_PaymentDetails_PaymentCanceled.getResourceValue();

            // Tell the pending payments list to refresh.
            Fragment fragment = getFragmentManager().findFragmentByTag(StringResource.BillPay_PendingPaymentsTitle.getResourceValue());
            // The pending payments list is looked up by its title string used as a fragment tag.
            // If nothing with that tag is the legacy activity fragment, no refresh is requested.
            if (fragment instanceof FragmentBillPayPaymentActivityLegacy) {
                FragmentBillPayPaymentActivityLegacy pendingPayments = (FragmentBillPayPaymentActivityLegacy) fragment;
                pendingPayments.setRefreshOnResume(true);
            }
        } else {
            message = StringResource.BillPay_PaymentDetails_Error_UnableToCancelPayment.getResourceValue();
        }

        // The same listener type is used for both outcomes; only the message differs.
        DialogHelper.showConfirmationWithListener(context, message, new ShowCancelFailureListener(this));
    }

    /* ON CLICK LISTENER */

    @Override
    public void onClick(View view) {

        // Only the cancel and edit rows register this listener. Any other id matches no case and
        // does nothing.
        switch (view.getId()) {
            case R.id.BillPay_PaymentDetails_CancelPayment:

                confirmCancelPayment(this.paymentDetails.PaymentID);

                break;
            case R.id.BillPay_PaymentDetails_EditPayment:

                // Editing opens the make-payment fragment, built from these same payment details.
                Fragment editFragment = FragmentBillPayMakePaymentLegacy.newInstance(this.paymentDetails);
                navigateTo(editFragment, true);

                break;
        }
    }

    /* LIFECYCLE */

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflation is left to the base fragment, which keeps rootView for the lookups in
        // populateDetails.
        return super.inflateLayout(inflater, container, R.layout.fragment_billpay_payment_details_legacy);
    }

    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // getSerializable returns null for a missing key. A missing activity type is tolerated,
        // but missing details throw at once, since every row reads them.
        this.activityType = (PaymentActivityType) arguments.getSerializable(ARG_PAYMENT_ACTIVITY_TYPE);
        this.paymentDetails = (BillPayerPaymentDetails) arguments.getSerializable(ARG_PAYMENT_DETAILS);

        if (this.paymentDetails == null) {
            throw new IllegalStateException("Missing ARG_PAYMENT_DETAILS bundled argument. Please provide the payment details.");
        }

        // Show the payment details.
        populateDetails();
    }

    /**
     * Stores both values in the arguments bundle, which Android keeps across fragment recreation,
     * and sets the feature object the base fragment works with.
     */
    public static BillPayPaymentDetailsFragment newInstance(BillPayerPaymentDetails paymentDetails, PaymentActivityType activityType) {

        BillPayPaymentDetailsFragment fragment = new BillPayPaymentDetailsFragment();
        fragment.feature = new BillPayPaymentDetails();

        Bundle args = new Bundle();
        args.putSerializable(ARG_PAYMENT_DETAILS, paymentDetails);
        args.putSerializable(ARG_PAYMENT_ACTIVITY_TYPE, activityType);
        fragment.setArguments(args);

        return fragment;
    }
}
