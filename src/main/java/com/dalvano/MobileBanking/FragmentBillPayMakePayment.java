/*
 * Fragment screen that schedules a new bill payment or edits an existing one. Its arguments carry
 * a payee, existing payment details and an OCR reply; onActivityCreated picks the mode from them
 * and populateViews fills the fields, then asks the service for the payee's allowed dates. That
 * reply fills availableDates and dateMap, which pair each day the user may pick with its matching
 * process or deliver-by day, depending on the configured method. The submit button runs
 * validatePayment and then a confirmation dialog. submitPayment sends the add or edit request, and
 * PaymentSubmitCallback shows either a success or an error dialog.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.BillPayDeliverByDatesRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayDeliverByDatesResult;
import com.dalvano.MobileBanking.JsonObjects.BillPayEditPaymentRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayPaymentRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.OCRBillPayImageReply;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayMakePayment;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPay.MethodType;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.FontIcons;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * Shared state: sentDate and deliverByDate always hold the short "MMM d, yyyy" form for display.
 * They are converted to "MM/dd/yyyy" only when a request is built.
 */
public class FragmentBillPayMakePayment extends BaseFragment implements View.OnClickListener, DatePickerDialog.OnDateSetListener {
    /**
     * Payee chosen for a new payment; null when the fragment was created only from existing
     * payment details.
     */
    BillPayerPayee payee;
    /**
     * Set once in onActivityCreated; selects the action code in submitPayment and the wording of
     * the success and error messages.
     */
    PaymentType paymentType;
    /**
     * Existing payment being edited; showPaymentSuccess replaces it with the details returned by
     * the service.
     */
    private BillPayerPaymentDetails paymentDetails;
    private OCRBillPayImageReply ocrReply;

    private TextView payeeNameView;
    private EditText amountInput;
    private TextView dateView;

    /**
     * payeeName, amountText and amount are captured by validatePayment and read later by
     * confirmPayment and submitPayment.
     */
    private String payeeName;
    private String amountText;
    private BigDecimal amount;
    private String sentDate;
    private String deliverByDate;
    /**
     * Day the picker opens on; set from the first returned date, or from defaultPaymentDate when
     * that request fails or a date cannot be parsed.
     */
    private Calendar selectedDate;
    /**
     * Days the picker allows. It stays null until the dates reply is processed, and showDatePicker
     * shows a missing-dates message in that case.
     */
    private Calendar[] availableDates;
    /**
     * Keys are the selectable days, values the counterpart day (process date to deliver-by for
     * SendBy, the reverse otherwise). Calendar equality depends on the exact instant, so keys and
     * lookups are both truncated to midnight.
     */
    private LinkedHashMap<Calendar, Calendar> dateMap;

    /**
     * Convenience overload for adding a payment to a known payee.
     */
    public static FragmentBillPayMakePayment newInstance(BillPayerPayee payee) {
        return newInstance(payee, null, null);
    }

    /**
     * Convenience overload for editing an existing payment; with no payee it leads to
     * UpdatePayment mode.
     */
    public static FragmentBillPayMakePayment newInstance(BillPayerPaymentDetails paymentDetails) {
        return newInstance(null, paymentDetails, null);
    }

    public static FragmentBillPayMakePayment newInstance(BillPayerPayee payee, OCRBillPayImageReply reply) {
        return newInstance(payee, null, reply);
    }

    /**
     * Null values are stored as well, so each key read in onActivityCreated is always present in
     * the bundle. The keys must match those reads exactly.
     */
    public static FragmentBillPayMakePayment newInstance(BillPayerPayee payee, BillPayerPaymentDetails paymentDetails, OCRBillPayImageReply reply) {
        FragmentBillPayMakePayment fragment = new FragmentBillPayMakePayment();
        fragment.feature = new BillPayMakePayment();

        Bundle args = new Bundle();
        args.putSerializable("BillPayerPayee", payee);
        args.putSerializable("BillPayerPaymentDetails", paymentDetails);
        args.putSerializable("OCRBillPayImageReply", reply);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_billpay_makepayment);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        //Grab the information we'll need to add to this payment
        payee = (BillPayerPayee) arguments.getSerializable("BillPayerPayee");
        ocrReply = (OCRBillPayImageReply) arguments.getSerializable("OCRBillPayImageReply");

        //If we have the payee, but not payment details, we're adding a payment to an existing payee
        //If we have the payment details, then we're editing the payment
        paymentDetails = (BillPayerPaymentDetails) arguments.getSerializable("BillPayerPaymentDetails");
        // A payee together with payment details still counts as an add; only details without a
        // payee means editing.
        if ((payee == null) && (paymentDetails != null)) {
            paymentType = PaymentType.UpdatePayment;
        } else {
            paymentType = PaymentType.AddPayment;
        }

        populateViews();
    }

    /**
     * Fills labels and initial values, then requests the allowed dates last, after every view the
     * callbacks update has been looked up.
     */
    private void populateViews() {
        //----------------------------------
        //  Payment Details
        //----------------------------------
        TextView header = (TextView)rootView.findViewById(R.id.MakePayment_DetailsSectionHeader);
        header.setText(StringResource.BillPay_PaymentDetailsTitle.getResourceValue());

        //Payee name
        TextView label = (TextView)rootView.findViewById(R.id.MakePayment_PayeeNameLabel);
        label.setText(StringResource.BillPay_Payee.getResourceValue());

        payeeNameView = (TextView)rootView.findViewById(R.id.MakePayment_PayeeNameValue);
        // Name priority is payee first, then existing payment details, then the name read by OCR.
        if (payee != null) {
            payeeNameView.setText(payee.NameOfPayee);
        } else if (paymentDetails != null) {
            payeeNameView.setText(paymentDetails.PaidToName);
        } else if (ocrReply != null) {
            payeeNameView.setText(ocrReply.PayeeName);
        }

        //Payment Amount
        label = (TextView)rootView.findViewById(R.id.MakePayment_PaymentAmountLabel);
        label.setText(StringResource.Misc_Amount.getResourceValue());

        amountInput = (EditText)rootView.findViewById(R.id.MakePayment_PaymentAmountInput);
        // amountText is non-null only after onSaveInstanceState or validatePayment has run, so a
        // typed amount survives a rebuild and wins over the original sources.
        if (amountText != null) {
            amountInput.setText(amountText);
        } else if (paymentDetails != null) {
            amountInput.setText(paymentDetails.Amount);
        } else if (ocrReply != null) {
            amountInput.setText(getAmountFromReply(ocrReply));
        } else {
            amountInput.setText(StringResource.Misc_ZeroDollars.getResourceValue());
        }

        //Payment Date
        View dateSection = rootView.findViewById(R.id.MakePayment_PaymentDate);
        dateSection.setOnClickListener(this);

        TextView dateLabel = (TextView)rootView.findViewById(R.id.MakePayment_PaymentDateLabel);
        if (BillPay.getConfig().getMethod() == MethodType.DeliverBy) {
            dateLabel.setText(StringResource.BillPay_DeliverByTitle.getResourceValue());
        } else {
            dateLabel.setText(StringResource.BillPay_SendOnTitle.getResourceValue());
        }

        ImageView dateIcon = (ImageView)rootView.findViewById(R.id.MakePayment_PaymentDateIcon);
        dateView = (TextView)rootView.findViewById(R.id.MakePayment_PaymentDateValue);

        String dateValue;
        // Only SendBy reads sentDate here; any other method shows deliverByDate.
        if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
            dateValue = sentDate;
        } else {
            dateValue = deliverByDate;
        }
        // When editing and no date has been picked yet, the stored dates are converted from
        // "MM/dd/yyyy" to the display form. Both are converted, so submitPayment can convert them
        // back even if the user never opens the picker.
        if (((dateValue == null) || dateValue.isEmpty()) && (paymentDetails != null)) {
            try {
                if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
                    dateValue = paymentDetails.SentOn;
                } else {
                    dateValue = paymentDetails.DeliverBy;
                }

                dateValue = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", dateValue);
                sentDate = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", paymentDetails.SentOn);
                deliverByDate = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", paymentDetails.DeliverBy);
            } catch (ParseException ex) {
                AppLogger.logDebug(ex.getMessage());
            }
        }

        // A date shows as text; with no date, a calendar icon tinted with the theme accent color
        // is shown in its place.
        if ((dateValue != null) && (!dateValue.isEmpty())) {
            dateIcon.setVisibility(View.GONE);
            dateView.setVisibility(View.VISIBLE);
            dateView.setText(dateValue);
        } else {
            dateView.setVisibility(View.GONE);
            dateIcon.setVisibility(View.VISIBLE);
            int iconColor = BrandingColors.getThemeAccentColor(activity);
            dateIcon.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.calendar, iconColor));
        }

        //----------------------------------
        //  Submit Payment Button
        //----------------------------------
        Button submitButton = (Button)rootView.findViewById(R.id.MakePayment_SubmitPayment);
        submitButton.setText(StringResource.Misc_Send.getResourceValue());
        submitButton.setOnClickListener(this);

        requestDeliverByDates();
    }

    @Override
    public void onClick(View view) {
        // The date row opens the picker; the submit button only reaches the confirmation dialog
        // when validation passes.
        switch(view.getId()) {
            case R.id.MakePayment_PaymentDate:
                showDatePicker();
                break;

            case R.id.MakePayment_SubmitPayment:
                if (validatePayment()) {
                    confirmPayment();
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Keeps the typed amount in a field so populateViews can restore it when the views are
        // rebuilt.
        amountText = amountInput.getText().toString();
    }

    /**
     * Checks run in order: the amount must parse, a date must be shown, and the amount must not be
     * zero. Each failure shows a toast and returns false.
     */
    private boolean validatePayment() {
        payeeName = payeeNameView.getText().toString();
        amountText = amountInput.getText().toString();
        try {
            amount = AppUtils.parseDollarAmount(amountText);
        } catch (ParseException ex) {
            Toast.makeText(activity, StringResource.Bill_Payment_Error_InvalidDollarAmount.getResourceValue(), Toast.LENGTH_SHORT).show();
            return false;
        }

        String dateText = dateView.getText().toString();
        // Empty text means no date was set by editing details or by the picker.
        if (dateText.isEmpty()) {
            Toast.makeText(activity, StringResource.BillPay_Error_DateMissing.getResourceValue(), Toast.LENGTH_SHORT).show();
            return false;
        }

        // compareTo ignores scale, so both "0" and "0.00" are rejected.
        if (amount.compareTo(new BigDecimal(0)) == 0) {
            Toast.makeText(activity, StringResource.Bill_Payment_Error_InvalidDollarAmount.getResourceValue(), Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    /**
     * Builds the confirmation text from the amount as currency, the payee name and the chosen date
     * in long form, and shows a Yes/Cancel dialog whose listeners hold this fragment.
     */
    private void confirmPayment() {
        String selectedDate;
        if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
            selectedDate = sentDate;
        } else {
            selectedDate = deliverByDate;
        }

        try {
            // On a parse failure the error is logged and the short display form is used in the
            // message as it is.
            selectedDate = AppUtils.reformatDate("MMM d, yyyy", "EEEE, MMMM d, yyyy", selectedDate);
        } catch (ParseException ex) {
            AppLogger.logError(ex.getMessage());
        }

        String[] formatArgs = new String[] { AppUtils.formatCurrency(amount.toPlainString()), payeeName, selectedDate };
        String message;
        if (BillPay.getConfig().getMethod() == MethodType.DeliverBy) {
            message = StringResource.BillPay_ConfirmSendPaymentDeliverBy.getResourceValue(formatArgs);
        } else {
            message = StringResource.BillPay_ConfirmSendPayment.getResourceValue(formatArgs);
        }

        DialogHelper.showAlertWithTwoButtons(activity, null, message,
                StringResource.Misc_Yes.getResourceValue(), new PaymentConfirmListener(this),
                StringResource.Misc_Cancel.getResourceValue(), new BillPayCancelDialogListener(this));
    }

    /**
     * Converts both dates back to "MM/dd/yyyy" and sends an add or edit request; the outcome is
     * handled by PaymentSubmitCallback.
     */
    final void submitPayment() {
        try {
            // movePointLeft(2) divides the parsed value by 100, so a parsed 1234 is sent as
            // "12.34".
            String amountString = amount.movePointLeft(2).toPlainString();
            String sentDate = AppUtils.reformatDate("MMM d, yyyy", "MM/dd/yyyy", this.sentDate);
            // Both dates are always sent whatever the method; if either fails to parse, no request
            // is sent and the failure dialog appears.
            String deliverDate = AppUtils.reformatDate("MMM d, yyyy", "MM/dd/yyyy", this.deliverByDate);

            //Interface between our UI and the web service
            final MobileBankingService service = MobileBankingConnector.getInstance(activity).getService();

            if (paymentType == PaymentType.AddPayment) {
                Request request;
                //Make Payment, ActionToTake 18
                request = new Request(AppConfig.webServiceUrl);
                request.RequestType = 7;
                request.BillPayRequest = new BillPayRequest();

                request.BillPayRequest.ActionToTake = "18";
                request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
                request.BillPayRequest.BillPayPaymentRequest = new BillPayPaymentRequest();
                // In add mode the payee ID comes from the payee argument.
                request.BillPayRequest.BillPayPaymentRequest.PayeeID = payee.PayeeID;
                request.BillPayRequest.BillPayPaymentRequest.Amount = amountString;
                request.BillPayRequest.BillPayPaymentRequest.SentOn = sentDate;
                request.BillPayRequest.BillPayPaymentRequest.DeliverBy = deliverDate;

                service.sendRequest(request, new PaymentSubmitCallback());
            } else { //Edit Payment, ActionToTake 21
                Request request = new Request(AppConfig.webServiceUrl);
                request.RequestType = 7;
                request.BillPayRequest = new BillPayRequest();

                request.BillPayRequest.ActionToTake = "21";
                request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
                request.BillPayRequest.BillPayEditPaymentRequest = new BillPayEditPaymentRequest();
                // In edit mode the payment and payee IDs both come from the existing details,
                // which are non-null whenever UpdatePayment was chosen.
                request.BillPayRequest.BillPayEditPaymentRequest.PaymentID = paymentDetails.PaymentID;
                request.BillPayRequest.BillPayEditPaymentRequest.PayeeID = paymentDetails.PayeeID;
                request.BillPayRequest.BillPayEditPaymentRequest.Amount = amountString;
                request.BillPayRequest.BillPayEditPaymentRequest.SentOn = sentDate;
                request.BillPayRequest.BillPayEditPaymentRequest.DeliverBy = deliverDate;

                service.sendRequest(request, new PaymentSubmitCallback());
            }

        } catch (ParseException ex) {
            DialogHelper.showConfirmationWithListener(activity, StringResource.BillPay_PaymentFailedTitle.getResourceValue(), null);
        }
    }

    /**
     * An add shows the long-form date and the confirmation number from the reply; an edit shows a
     * fixed message. The dialog listener holds this fragment.
     */
    private void showPaymentSuccess(BillPayerPaymentDetails paymentDetails) {
        this.paymentDetails = paymentDetails;
        String transactionDate;
        if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
            transactionDate = sentDate;
        } else {
            transactionDate = deliverByDate;
        }

        try {
            transactionDate = AppUtils.reformatDate("MMM d, yyyy", "EEEE, MMMM d, yyyy", transactionDate);
        } catch (ParseException ex) {
            AppLogger.logError(ex.getMessage());
        }

        String message;
        if (paymentType == PaymentType.AddPayment) {
            String[] formatArgs = new String[]{transactionDate, this.paymentDetails.ConfirmationNumber};
            message = StringResource.BillPay_SuccessfullyScheduledPayment.getResourceValue(formatArgs);
        } else {
            message = StringResource.BillPay_SuccessfullyEditedPayment.getResourceValue();
        }
        DialogHelper.showConfirmationWithListener(activity, message, new PaymentDialogClickListener(this));
    }

    /**
     * A non-null availableDates means the dates reply was processed, and selectedDate was set at
     * the same time.
     */
    private void showDatePicker() {
        if (availableDates != null) {
            Calendar defaultDate = Calendar.getInstance();
            defaultDate.setTime(selectedDate.getTime());

            // Calendar months are zero-based, matching what the picker expects.
            DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this, defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH), defaultDate.get(Calendar.DAY_OF_MONTH));
            datePickerDialog.setAccentColor(BrandingColors.getThemeAccentColor(activity));

            // Selectable days are limited only when the list is non-empty.
            if ((availableDates != null) && (availableDates.length > 0)) {
                datePickerDialog.setSelectableDays(availableDates);
            }
            datePickerDialog.show(activity.getFragmentManager(), "datePicker");
        } else {
            DialogHelper.showConfirmation(activity, StringResource.BillPay_PaymentDates_MissingDates.getResourceValue());
        }
    }

    /**
     * Builds the picked day at midnight so it equals the matching dateMap key, stores it in
     * display form, and looks up the counterpart day for the other date string.
     */
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(year, monthOfYear, dayOfMonth);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        Date date = cal.getTime();
        DateFormat reportDateFormat = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        try {
            if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
                sentDate = reportDateFormat.format(date);
                dateView.setText(sentDate);
                // A day missing from dateMap makes this lookup throw. The broad catch logs it and
                // the counterpart string keeps its earlier value while the shown date changes.
                deliverByDate = reportDateFormat.format(dateMap.get(cal).getTime());
            } else {
                deliverByDate = reportDateFormat.format(date);
                dateView.setText(deliverByDate);
                sentDate = reportDateFormat.format(dateMap.get(cal).getTime());
            }
        } catch (Exception ex) {
            AppLogger.logError(ex.getMessage());
        }

        // Picking a date always swaps the calendar icon for the date text.
        dateView.setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.MakePayment_PaymentDateIcon).setVisibility(View.GONE);
    }

    /**
     * MinimumDue wins over AmountDue. Only digits-only strings are accepted, so a value containing
     * a decimal point or a currency sign falls through; with neither usable, "$0.00" is returned.
     */
    private String getAmountFromReply(OCRBillPayImageReply reply) {
        //Minimum Due
        if ((reply != null) && (reply.MinimumDue != null) && AppUtils.isDigitsOnly(reply.MinimumDue)) {
            return AppUtils.formatCurrency(reply.MinimumDue);
        }

        //Amount Due
        if ((reply != null) && (reply.AmountDue != null) && AppUtils.isDigitsOnly(reply.AmountDue)) {
            return AppUtils.formatCurrency(reply.AmountDue);
        }

        return "$0.00";
    }

    enum PaymentType {
        AddPayment,
        UpdatePayment
    }

    /**
     * Starts from today at midnight and returns it unchanged when the next-payment-day option is
     * off. Otherwise it moves to the next weekday: Friday adds 3 and Saturday adds 2 (both give
     * Monday), and any other day adds 1, so Sunday also gives Monday.
     */
    private Calendar defaultPaymentDate() {
        final boolean useNextBusinessDay = BillPay.getConfig().isNextPaymentDayEnabled();

        Calendar tomorrow = Calendar.getInstance();
        tomorrow.set(Calendar.HOUR_OF_DAY, 0);
        tomorrow.set(Calendar.MINUTE, 0);
        tomorrow.set(Calendar.SECOND, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);

        if (useNextBusinessDay) {

            int dayOfWeek;

            dayOfWeek = tomorrow.get(Calendar.DAY_OF_WEEK);

            if (dayOfWeek == Calendar.FRIDAY) {
                tomorrow.add(Calendar.DATE, 3);
            } else if (dayOfWeek == Calendar.SATURDAY) {
                tomorrow.add(Calendar.DATE, 2);
            } else {
                tomorrow.add(Calendar.DATE, 1);
            }

        }

        return tomorrow;
    }

    //----------------------------------
    //  Deliver By Dates
    //----------------------------------
    private void requestDeliverByDates() {
        // The payee ID comes from the payee or, when editing, from the details. With neither, no
        // request is sent and the picker keeps showing the missing-dates message.
        String existingpayeeId = null;
        if (payee != null) {
            existingpayeeId = payee.PayeeID;
        } else if (paymentDetails != null) {
            existingpayeeId = paymentDetails.PayeeID;
        }
        if (existingpayeeId != null) {
            Request request = new Request(AppConfig.webServiceUrl);
            request.RequestType = 7;
            request.BillPayRequest = new BillPayRequest();
            request.BillPayRequest.ActionToTake = "26";
            request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
            request.BillPayRequest.GetPayeeDeliverByDatesRequest = new BillPayDeliverByDatesRequest();
            request.BillPayRequest.GetPayeeDeliverByDatesRequest.PayeeID = existingpayeeId;

            MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new DeliverByDatesCallback());
        }
    }

    /**
     * Keeps the loading notice on screen for at least loadingDelay milliseconds before handing the
     * reply to a task.
     */
    class DeliverByDatesCallback extends ServiceCallback<Reply> {
        final FragmentBillPayMakePayment owner = FragmentBillPayMakePayment.this;

        private long startTime;
        private long loadingDelay = 500;

        private DeliverByDatesCallback() {}

        @Override
        public void onStart() {
            startTime = System.currentTimeMillis();
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(Reply reply) {

            long endTime = System.currentTimeMillis();
            // Example: a reply after 200 ms posts the task 300 ms later; a reply after 800 ms
            // posts it with no delay.
            long timeElapsed = endTime - startTime;

            long remainingTime = Math.max(0, loadingDelay - timeElapsed);

            // new Handler() binds to the Looper of the thread running onSuccess; the task receives
            // this callback and the reply.
            new Handler().postDelayed(new BillPayDeliverByDatesTask(this, reply), remainingTime);
        }

        @Override
        public void onFailure(String errorMessage) {
            // Only a fallback starting day is set; availableDates stays null, so the picker
            // remains unavailable.
            dismissProgress();
            selectedDate = defaultPaymentDate();
        }
    }

    /**
     * Shows a submitting notice, then either the success dialog or an error dialog.
     */
    private class PaymentSubmitCallback extends ServiceCallback<Reply> {
        @Override
        public void onStart() {
            showNotice(StringResource.Misc_Submitting.getResourceValue());
        }

        @Override
        public void onSuccess(Reply reply) {
            dismissProgress();

            // A reply without payment details is routed to onFailure with null, so the
            // mode-specific default message is used.
            if (reply.BillPayReply != null && reply.BillPayReply.length > 0 && reply.BillPayReply[0] != null && reply.BillPayReply[0].BillPayerPaymentDetails != null && reply.BillPayReply[0].BillPayerPaymentDetails[0] != null) {
                showPaymentSuccess(reply.BillPayReply[0].BillPayerPaymentDetails[0]);
            } else {
                onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            // A missing or empty server message is replaced by a message that depends on whether
            // the payment was being added or edited.
            if ((errorMessage == null) || errorMessage.isEmpty()) {
                if (paymentType == PaymentType.AddPayment) {
                    errorMessage = StringResource.Bill_Payment_Error_CannotSchedulePayment.getResourceValue();
                } else {
                    errorMessage = StringResource.Bill_Payment_Error_CannotEditPayment.getResourceValue();
                }
            }
            DialogHelper.showConfirmationWithListener(activity, errorMessage, null);
        }
    }

    /**
     * Parses each result's process and deliver-by dates from a 12-hour time format with an AM/PM
     * marker and truncates them to midnight. Which one becomes the selectable key depends on the
     * configured method.
     */
    void setDeliverByDates(BillPayDeliverByDatesResult[] results) {
        DateFormat reportDateFormat = new SimpleDateFormat("MM/d/yyyy hh:mm:ss a", Locale.getDefault());
        availableDates = new Calendar[results.length];
        dateMap = new LinkedHashMap<>();
        for (int i = 0; i < results.length; i++) {
            try {
                Calendar processDate = Calendar.getInstance();
                processDate.setTime(reportDateFormat.parse(results[i].ProcessDate));
                processDate.set(Calendar.HOUR_OF_DAY, 0);
                processDate.set(Calendar.MINUTE, 0);
                processDate.set(Calendar.SECOND, 0);
                processDate.set(Calendar.MILLISECOND, 0);

                Calendar deliverByDate = Calendar.getInstance();
                deliverByDate.setTime(reportDateFormat.parse(results[i].DeliverByDate));
                deliverByDate.set(Calendar.HOUR_OF_DAY, 0);
                deliverByDate.set(Calendar.MINUTE, 0);
                deliverByDate.set(Calendar.SECOND, 0);
                deliverByDate.set(Calendar.MILLISECOND, 0);

                if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
                    availableDates[i] = processDate;
                    dateMap.put(processDate, deliverByDate);
                } else {
                    availableDates[i] = deliverByDate;
                    dateMap.put(deliverByDate, processDate);
                }
            } catch (ParseException ex) {
                AppLogger.logError(ex.getMessage());
            }
        }

        // Only the picker's starting day comes from the first result; the date strings and the
        // shown text stay unchanged until onDateSet runs.
        if (BillPay.getConfig().getMethod() == MethodType.SendBy) {
            setSelectedDate(results[0].ProcessDate);
        } else {
            setSelectedDate(results[0].DeliverByDate);
        }
    }

    /**
     * Parses the full timestamp and truncates it to midnight; if parsing fails, it falls back to
     * defaultPaymentDate.
     */
    private void setSelectedDate(String selectedDateString) {
        try {
            DateFormat reportDateFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a", Locale.getDefault());
            selectedDate = Calendar.getInstance();
            selectedDate.setTime(reportDateFormat.parse(selectedDateString));
            selectedDate.set(Calendar.HOUR_OF_DAY, 0);
            selectedDate.set(Calendar.MINUTE, 0);
            selectedDate.set(Calendar.SECOND, 0);
            selectedDate.set(Calendar.MILLISECOND, 0);
        } catch (ParseException ex) {
            AppLogger.logError(ex.getMessage());
            selectedDate = defaultPaymentDate();
        }
    }
}
