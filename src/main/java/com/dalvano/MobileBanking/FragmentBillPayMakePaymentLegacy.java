/*
 * Builds the legacy Bill Pay form that schedules a new payment or edits an existing one, with a
 * list of recent payments for the same payee shown below it. The factory methods store the payee,
 * the existing payment details and the OCR reply in the arguments bundle. onActivityCreated reads
 * them back, picks add or update mode, and builds a non-selectable ListView header that holds the
 * form. Building the header requests the available payment dates first, and the history request is
 * started from that callback's finish hook. The Send button runs validation, then a confirmation
 * dialog, then submitPayment, whose callback reports the outcome to the user.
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
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Adapters.BillPayPaymentSummaryAdapter;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.BillPayDeliverByDatesRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayDeliverByDatesResult;
import com.dalvano.MobileBanking.JsonObjects.BillPayEditPaymentRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayHistoryRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayPaymentRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.OCRBillPayImageReply;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.prompts.RateAndReviewPrompt;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayMakePayment;
import com.dalvano.MobileBanking.Services.MobileBankingService;
import com.dalvano.MobileBanking.Services.Models.MobileConfigBillPay;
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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the Bill Pay Make Payment Legacy form.
 */
public class FragmentBillPayMakePaymentLegacy extends BaseFragment
		implements View.OnClickListener, DatePickerDialog.OnDateSetListener
{
	/* Public Methods */
	/*****************/

	public static FragmentBillPayMakePaymentLegacy newInstance(BillPayerPayee payee) {
		// Add-payment entry point: with only a payee, onActivityCreated sees no payment details
		// and chooses AddPayment mode.
		return newInstance(payee, null, null);
	}

	/**
	 * Edit entry point: non-null payment details make onActivityCreated choose UpdatePayment mode.
	 */
	public static FragmentBillPayMakePaymentLegacy newInstance(BillPayerPaymentDetails paymentDetails) {
		return newInstance(null, paymentDetails, null);
	}

	/**
	 * Add-payment entry point that also pre-fills the payee name and amount from an OCR reply when
	 * setupHeader runs.
	 */
	public static FragmentBillPayMakePaymentLegacy newInstance(BillPayerPayee payee, OCRBillPayImageReply ocrReply) {
		return newInstance(payee, null, ocrReply);
	}

	public static FragmentBillPayMakePaymentLegacy newInstance(BillPayerPayee payee, BillPayerPaymentDetails paymentDetails,
	                                                       OCRBillPayImageReply ocrReply) {
		// The feature object is set directly on the instance rather than stored in the bundle;
		// onPaymentSaved reads its tag for the rating prompt.
		FragmentBillPayMakePaymentLegacy thisFragment = new FragmentBillPayMakePaymentLegacy();
		thisFragment.feature = new BillPayMakePayment();

		Bundle bundle = new Bundle();
		// These keys must match the ones read in onActivityCreated. Null values are stored as
		// given, which is how each mode is told apart later.
		bundle.putSerializable("BillPayerPayee", payee);
		bundle.putSerializable("BillPayerPaymentDetails", paymentDetails);
		bundle.putSerializable("OCRBillPayImageReply", ocrReply);
		thisFragment.setArguments(bundle);

		return thisFragment;
	}

	/*** Fragment Overrides ***/
	/**************************/

	/**
	 * Retrieve the serialized BillPayerPayee or BillPayerPaymentDetails data to create the header.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		payee = (BillPayerPayee) arguments.getSerializable("BillPayerPayee");
		ocrReply = (OCRBillPayImageReply) arguments.getSerializable("OCRBillPayImageReply");
		paymentDetails = (BillPayerPaymentDetails) arguments.getSerializable("BillPayerPaymentDetails");
		// Mode depends only on whether payment details were supplied, so a fragment given both a
		// payee and details runs in UpdatePayment mode.
		if (paymentDetails != null) paymentType = PaymentType.UpdatePayment;
		else paymentType = PaymentType.AddPayment;
		// The header needs the payee, details and OCR fields set above, so it must run after they
		// are read.
		setupHeader();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.inflateLayout(inflater, container, R.layout.fragment_billpay_makepayment_legacy);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Keeps the typed amount so setupHeader restores it ahead of the details or OCR amount
		// when the header is built again.
		amountText = amountInput.getText().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.MakePayment_PaymentDate:
				showDatePicker();
				break;
			case R.id.MakePayment_SubmitPayment:
				// Validation must pass before the confirmation dialog opens; validateInput also
				// stores payeeName and amount, which confirmPayment formats.
				if (validateInput()) confirmPayment();
				break;
		}
	}

	/*** Private Methods ***/
	/***********************/

	/**
	 * Build the header view object for the ListView.
	 */
	private void setupHeader() {
		// Inflated with a null parent because the view is attached later as a ListView header, not
		// as a child of the layout.
		View headerView = getLayoutInflater(new Bundle()).inflate(R.layout.list_header_billpay_makepayment_legacy, null);

		/*** Bill Details ***/
		((TextView) headerView.findViewById(R.id.MakePayment_DetailsSectionHeader)).setText(
				StringResource.BillPay_PaymentDetailsTitle.getResourceValue());
		((TextView) headerView.findViewById(R.id.MakePayment_PayeeNameLabel))
				.setText(StringResource.BillPay_Payee.getResourceValue());
		payeeNameView = ((TextView) headerView.findViewById(R.id.MakePayment_PayeeNameValue));
		// Payee name precedence: the payee object, then the existing payment's paid-to name, then
		// the OCR payee name. If none is present, the view keeps its layout default.
		if (payee != null) payeeNameView.setText(payee.NameOfPayee);
		else if (paymentDetails != null) payeeNameView.setText(paymentDetails.PaidToName);
		else if (ocrReply != null) payeeNameView.setText(ocrReply.PayeeName);
		((TextView) headerView.findViewById(R.id.MakePayment_PaymentAmountLabel))
				.setText(StringResource.Misc_Amount.getResourceValue());
		amountInput = (EditText) headerView.findViewById(R.id.MakePayment_PaymentAmountInput);
		// Amount precedence: text saved in onSaveInstanceState or validateInput, then the existing
		// payment amount, then the OCR amount, then the zero-dollar resource string.
		if (amountText != null) amountInput.setText(amountText);
		else if (paymentDetails != null) amountInput.setText(paymentDetails.Amount);
		else if (ocrReply != null) amountInput.setText(getAmountFromOcr(ocrReply));
		else amountInput.setText(StringResource.Misc_ZeroDollars.getResourceValue());
		headerView.findViewById(R.id.MakePayment_PaymentDate).setOnClickListener(this);
		TextView dateLabel = ((TextView) headerView.findViewById(R.id.MakePayment_PaymentDateLabel));
		// The label wording follows the configured method: DeliverBy shows the deliver-by title,
		// and any other method shows the send-on title.
		if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.DeliverBy)
			dateLabel.setText(StringResource.BillPay_DeliverByTitle.getResourceValue());
		else dateLabel.setText(StringResource.BillPay_SendOnTitle.getResourceValue());
		ImageView dateIcon = ((ImageView) headerView.findViewById(R.id.MakePayment_PaymentDateIcon));
		dateValueView = (TextView) headerView.findViewById(R.id.MakePayment_PaymentDateValue);
		// Stays false unless an existing payment supplies a date that can be shown, and in that
		// case the calendar icon replaces the date text.
		boolean dateSelected = false;
		try {
			String dateString = null;
			if (paymentDetails != null) {
				// Both raw MM/dd/yyyy values from the existing payment are kept, and the branch
				// below only picks which one to display.
				sentOnDate = paymentDetails.SentOn;
				deliverByDate = paymentDetails.DeliverBy;
				if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.SendBy) {
					// Converts the service's MM/dd/yyyy value into the abbreviated month form used
					// throughout the display, such as "Jan 5," followed by the year.
					dateString = AppUtils.reformatDate("MM/dd/yyyy", "MMM d, yyyy", sentOnDate);
				} else dateString = AppUtils.reformatDate("MM/dd/yyyy",
						"MMM d, yyyy", deliverByDate);
			}
			if (dateString != null && !dateString.isEmpty()) {
				dateSelected = true;
				dateIcon.setVisibility(View.GONE);
				dateValueView.setVisibility(View.VISIBLE);
				dateValueView.setText(dateString);
			}
		} catch (ParseException p) {
			// A bad stored date is only logged, and dateSelected stays false, so the user sees the
			// calendar icon and must pick a date.
			AppLogger.logDebug(p.getMessage());
		}
		if (!dateSelected) {
			dateValueView.setVisibility(View.GONE);
			dateIcon.setVisibility(View.VISIBLE);
			// The calendar icon is drawn from a font glyph in the theme accent color.
			dateIcon.setImageBitmap(FontIcons.createIconBitmap(activity, R.string.calendar
					, BrandingColors.getThemeAccentColor(activity)));
		}
		Button submitButton = (Button) headerView.findViewById(R.id.MakePayment_SubmitPayment);
		submitButton.setText(StringResource.Misc_Send.getResourceValue());
		submitButton.setOnClickListener(this);

		/*** Recent Payments ***/
		((TextView) headerView.findViewById(R.id.MakePayment_RecentPaymentsSectionHeader))
				.setText(StringResource.BillPay_RecentPayments_Title.getResourceValue());
		((TextView) headerView.findViewById(R.id.MakePayment_NoRecentPayments))
				.setText(StringResource.BillPay_RecentPayments_NoneFound.getResourceValue());
		((TextView) headerView.findViewById(R.id.MakePayment_RecentPayments_ProgressLabel))
				.setText(StringResource.BillPay_RecentPayments_Loading.getResourceValue());
		// A list that already exists means a previous header build already loaded payments, so it
		// is reused and the loading label is hidden at once.
		if (recentPayments == null) recentPayments = new ArrayList<BillPayerPaymentDetails>();
		else headerView.findViewById(R.id.MakePayment_RecentPayments_ProgressLabel).setVisibility(View.GONE);
		// The adapter shares the recentPayments list itself, so appendRecentPayments can change it
		// in place and then notify the adapter.
		recentPaymentsAdapter = new BillPayPaymentSummaryAdapter(activity, recentPayments, false);
		ListView recentPaymentsList = (ListView) rootView.findViewById(R.id.MakePayment_RecentPayments);
		recentPaymentsList.setAdapter(recentPaymentsAdapter);
		// Passing false makes the form header non-selectable, so taps on it are not list item
		// clicks.
		recentPaymentsList.addHeaderView(headerView, null, false); // Add header to ListView
		// Starts the request chain: the dates callback's finish hook then asks for payment
		// history.
		requestDeliverByDates();
	}

	/**
	 * Package-private so the callbacks and listeners can read the mode; it is set once in
	 * onActivityCreated.
	 */
	PaymentType paymentType;
	private OCRBillPayImageReply ocrReply;
	private BillPayerPayee payee;
	private BillPayerPaymentDetails paymentDetails;
	/**
	 * The list of Recent Payment Summaries.
	 */
	private ArrayList<BillPayerPaymentDetails> recentPayments;
	private BillPayPaymentSummaryAdapter recentPaymentsAdapter;
	/**
	 * Filled in the same order as the service's date array; an entry stays null if its dates fail
	 * to parse. A null array makes showDatePicker show a missing-dates message instead of the
	 * picker.
	 */
	private Calendar[] availableDates;
	/**
	 * Midnight of the date the picker opens on: the first service date, or defaultPaymentDate when
	 * parsing or the request fails.
	 */
	private Calendar selectedDate;
	/**
	 * The selected deliver by date.
	 */
	private String deliverByDate;
	/**
	 * The selected send on date.
	 */
	private String sentOnDate;
	/**
	 * Maps each selectable date to its paired send on or deliver by date.
	 */
	private LinkedHashMap<Calendar, Calendar> dateMap;
	/**
	 * The UI elements for the details section of the header
	 */
	private TextView payeeNameView, dateValueView;
	private EditText amountInput;
	/**
	 * The form values captured by validateInput().
	 */
	private String payeeName, amountText;
	/**
	 * The parsed payment amount.
	 */
	private BigDecimal amount;

	/**
	 * Perform basic validation on the form and alert the user to missing information.
	 */
	private boolean validateInput() {
		// The payee name is read from the header view, so it is whatever setupHeader displayed.
		payeeName = payeeNameView.getText().toString();
		amountText = amountInput.getText().toString();

		/*** Validate dollar amount ***/

		try {
			// Stores the parsed value in the amount field, which confirmPayment and submitPayment
			// use later.
			amount = AppUtils.parseDollarAmount(amountText);
		} catch (ParseException pe) {
			Toast.makeText(activity,
					StringResource.Bill_Payment_Error_InvalidDollarAmount.getResourceValue(),
					Toast.LENGTH_SHORT
			).show();
			return false;
		}

		/*** Check deliver by date ***/

		if (dateValueView.getText().toString().isEmpty()) {
			Toast.makeText(activity,
					StringResource.BillPay_Error_DateMissing.getResourceValue(),
					Toast.LENGTH_SHORT
			).show();
			return false;
		}

		/*** Reject a zero amount ***/

		if (amount.compareTo(new BigDecimal(0)) == 0) {
			Toast.makeText(activity,
					StringResource.Bill_Payment_Error_InvalidDollarAmount.getResourceValue(),
					Toast.LENGTH_SHORT
			).show();
			return false;
		} else return true;
	}

	/**
	 * Displays a popup to confirm payment.
	 */
	private void confirmPayment() {
		String dateString;

		/*** Build Date Parameter ***/

		if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.SendBy) dateString = sentOnDate;
		else dateString = deliverByDate;
		try {
			// Expands to the long form with weekday and full month name. On a parse error the
			// shorter string is kept, and the error is only logged.
			dateString = AppUtils.reformatDate("MMM d, yyyy",
					"EEEE, MMMM d, yyyy", dateString);
		} catch (ParseException e) {
			AppLogger.logError(e.getMessage());
		}

		/*** Display Confirmation Dialog ***/

		String[] substitutions = {AppUtils.formatCurrency(amount.toPlainString()), payeeName, dateString};
		String message;
		if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.DeliverBy) {
			message = StringResource.BillPay_ConfirmSendPaymentDeliverBy.getResourceValue(substitutions);
		} else message = StringResource.BillPay_ConfirmSendPayment.getResourceValue(substitutions);
		// The Yes listener is handed this fragment, and submitPayment is package-private and final
		// so that listener can call it.
		DialogHelper.showAlertWithTwoButtons(activity, null, message,
				StringResource.Misc_Yes.getResourceValue(), new LegacyBillPayDialogListener(this),
				StringResource.Misc_Cancel.getResourceValue(), new LegacyBillPayCancelDialogListener(this)
		);
	}

	/**
	 * Show the Android DatePicker that allows the user to choose a date.
	 */
	private void showDatePicker() {
		// Dates exist only after processDeliverByDates has run, so a tap before the dates reply
		// arrives shows the missing-dates message.
		if (availableDates != null) {
			// Copies selectedDate so the picker's starting date can't change the field.
			Calendar selectedDate = Calendar.getInstance();
			selectedDate.setTime(this.selectedDate.getTime());
			DatePickerDialog datePicker = DatePickerDialog.newInstance(FragmentBillPayMakePaymentLegacy.this,
					selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
					selectedDate.get(Calendar.DAY_OF_MONTH)
			);
			datePicker.setAccentColor(BrandingColors.getThemeAccentColor(activity));
			// With an empty array no day limit is set, so every day stays pickable.
			if (availableDates != null && availableDates.length > 0) datePicker.setSelectableDays(availableDates);
			datePicker.show(activity.getFragmentManager(), "datePicker");
		} else {
			DialogHelper.showConfirmation(activity, StringResource.BillPay_PaymentDates_MissingDates.getResourceValue());
		}
	}

	/**
	 * Returns the default payment date: today, or the next weekday when next day payments are enabled.
	 */
	private Calendar defaultPaymentDate() {
		// Returns midnight today, or midnight of the next weekday when next-day payments are on.
		boolean nextDayPayments = BillPay.getConfig().isNextPaymentDayEnabled();
		Calendar selectedDate = Calendar.getInstance();
		selectedDate.set(Calendar.HOUR_OF_DAY, 0);
		selectedDate.set(Calendar.MINUTE, 0);
		selectedDate.set(Calendar.SECOND, 0);
		selectedDate.set(Calendar.MILLISECOND, 0);
		if (nextDayPayments) {
			// Move the default payment day to the next weekday
			int dayOfWeek = selectedDate.get(Calendar.DAY_OF_WEEK);
			// For example, on a Friday 3 days are added and on a Saturday 2, both landing on
			// Monday. A Sunday or Thursday adds 1, giving Monday or Friday.
			if (dayOfWeek == Calendar.FRIDAY) {
				// From Friday, the next weekday is Monday
				selectedDate.add(Calendar.DATE, 3);
			} else if (dayOfWeek == Calendar.SATURDAY) {
				// From Saturday, the next weekday is Monday
				selectedDate.add(Calendar.DATE, 2);
			} else {
				selectedDate.add(Calendar.DATE, 1);
			}
		}
		return selectedDate;
	}

	/**
	 * Generate the Bill Pay Payment History request message for the payee.
	 */
	private void requestPaymentHistory() {
		// The request type and action codes are the service's values for this history lookup, with
		// a history period of "3".
		Request request = new Request(AppConfig.webServiceUrl);
		request.RequestType = 7;
		request.BillPayRequest = new BillPayRequest();
		request.BillPayRequest.ActionToTake = "22";
		request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
		request.BillPayRequest.BillPayHistoryRequest = new BillPayHistoryRequest();
		request.BillPayRequest.BillPayHistoryRequest.HistoryPeriod = "3";
		// In add mode the payee must be non-null and in update mode the payment details must be,
		// or this throws. A null ID is sent as an empty string.
		if (paymentType == PaymentType.AddPayment) {
			request.BillPayRequest.BillPayHistoryRequest.PayeeID =
					(payee.PayeeID != null) ? payee.PayeeID : "";
		} else {
			request.BillPayRequest.BillPayHistoryRequest.PayeeID =
					(paymentDetails.PayeeID != null) ? paymentDetails.PayeeID : "";
		}

		MobileBankingConnector.getInstance(activity).getService()
				.sendRequest(request, new RecentPaymentsCallback()
		);
	}

	/**
	 * Generates the Bill Pay Get Deliver By Dates request message.
	 * Gets a list of dates the payee allows for payment delivery.
	 */
	private void requestDeliverByDates() {
		// Uses the payee's ID first, then the existing payment's. With neither present no request
		// is sent, so availableDates stays null.
		String payeeId = null;
		if (payee != null) payeeId = payee.PayeeID;
		else if (paymentDetails != null) payeeId = paymentDetails.PayeeID;
		if (payeeId != null) {
			Request request = new Request(AppConfig.webServiceUrl);
			request.RequestType = 7;
			request.BillPayRequest = new BillPayRequest();
			request.BillPayRequest.ActionToTake = "26";
			request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
			request.BillPayRequest.GetPayeeDeliverByDatesRequest = new BillPayDeliverByDatesRequest();
			request.BillPayRequest.GetPayeeDeliverByDatesRequest.PayeeID = payeeId;
			MobileBankingConnector.getInstance(activity).getService()
					.sendRequest(request, new DeliverByDatesCallback()
			);
		}
	}

	/**
	 * Transmit the user-specified details to create or edit a payment.
	 */
	final void submitPayment() {
		/*** Build parameters ***/

		// Dates must be preformatted for the web service, store what we show the user for notifying them
		String newSendOnDate, newDeliverByDate;
		// Dates go back to the service's MM/dd/yyyy form. A value that doesn't parse as "MMM d,
		// yyyy" is sent unchanged.
		try {
			newSendOnDate = AppUtils.reformatDate("MMM d, yyyy",
					"MM/dd/yyyy", sentOnDate);
		} catch (ParseException e) {
			newSendOnDate = sentOnDate;
		}
		try {
			newDeliverByDate = AppUtils.reformatDate("MMM d, yyyy",
					"MM/dd/yyyy", deliverByDate);
		} catch (ParseException e) {
			newDeliverByDate = deliverByDate;
		}
		// Shifts the parsed amount's decimal point two places left, so a parsed 12345 is sent as
		// "123.45". toPlainString avoids exponent notation.
		String unformattedAmount = amount.movePointLeft(2).toPlainString();
		MobileBankingService service = MobileBankingConnector.getInstance(activity).getService();
		if (paymentType == PaymentType.AddPayment) {
			/*** Build request ***/

			Request request = new Request(AppConfig.webServiceUrl);
			request.RequestType = 7;
			request.BillPayRequest = new BillPayRequest();
			request.BillPayRequest.ActionToTake = "18";
			request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
			request.BillPayRequest.BillPayPaymentRequest = new BillPayPaymentRequest();
			// Add mode takes the payee ID from the payee object, while edit mode below takes both
			// IDs from the existing payment.
			request.BillPayRequest.BillPayPaymentRequest.PayeeID = payee.PayeeID;
			request.BillPayRequest.BillPayPaymentRequest.Amount = unformattedAmount;
			request.BillPayRequest.BillPayPaymentRequest.SentOn = newSendOnDate;
			request.BillPayRequest.BillPayPaymentRequest.DeliverBy = newDeliverByDate;
			service.sendRequest(request, new PaymentSubmitCallback());
		} else {
			Request request = new Request(AppConfig.webServiceUrl);
			request.RequestType = 7;
			request.BillPayRequest = new BillPayRequest();
			request.BillPayRequest.ActionToTake = "21";
			request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
			request.BillPayRequest.BillPayEditPaymentRequest = new BillPayEditPaymentRequest();
			// The payment ID identifies the scheduled payment being changed.
			request.BillPayRequest.BillPayEditPaymentRequest.PaymentID = paymentDetails.PaymentID;
			request.BillPayRequest.BillPayEditPaymentRequest.PayeeID = paymentDetails.PayeeID;
			request.BillPayRequest.BillPayEditPaymentRequest.Amount = unformattedAmount;
			request.BillPayRequest.BillPayEditPaymentRequest.SentOn = newSendOnDate;
			request.BillPayRequest.BillPayEditPaymentRequest.DeliverBy = newDeliverByDate;
			service.sendRequest(request, new PaymentSubmitCallback());
		}
	}

	private class RecentPaymentsCallback extends ServiceCallback<Reply> {
		@Override
		public void onFailure(String message) { // Show whatever data we have.
			// A null array keeps whatever list is already shown, and the loading label is still
			// replaced.
			appendRecentPayments(null);
		}

		@Override
		public void onSuccess(Reply reply) {
			// Only the first BillPayReply entry is used, and a missing entry is treated as a
			// failure.
			if (reply.BillPayReply != null && reply.BillPayReply.length > 0 && reply.BillPayReply[0] != null) {
				appendRecentPayments(reply.BillPayReply[0].BillPayerPaymentDetails);
			} else onFailure(null);
		}
	}

	private class PaymentSubmitCallback extends ServiceCallback<Reply> {
		@Override
		public void onStart() {
			showNotice(StringResource.Misc_Submitting.getResourceValue());
		}

		@Override
		public void onSuccess(Reply reply) {
			// Removes the "Submitting" notice shown in onStart, whichever way the reply goes.
			dismissProgress();
			if (reply.BillPayReply != null && reply.BillPayReply.length > 0 && reply.BillPayReply[0] != null
			    && reply.BillPayReply[0].BillPayerPaymentDetails != null
			    && reply.BillPayReply[0].BillPayerPaymentDetails[0] != null) {
				// Only the first returned payment detail is passed on.
				onPaymentSaved(reply.BillPayReply[0].BillPayerPaymentDetails[0]);
			} else {
				// The cast picks the String overload, and a null message falls back to the
				// mode-specific error below.
				onFailure((String) null);
			}
		}

		@Override
		public void onFailure(String message) {
			dismissProgress();
			// The service's own message is shown when it has one; otherwise the text depends on
			// whether this was an add or an edit.
			if (message == null || message.isEmpty()) {
				if (paymentType == PaymentType.AddPayment) {
					message = StringResource.Bill_Payment_Error_CannotSchedulePayment.getResourceValue();
				} else message = StringResource.Bill_Payment_Error_CannotEditPayment.getResourceValue();
			}
			DialogHelper.showConfirmationWithListener(activity, message, null);
		}
	}

	/**
	 * Receives the scheduled payment, inform the user and prompt them to return
	 * to their previous screen.
	 */
	private void onPaymentSaved(BillPayerPaymentDetails details) {
		// Replaces the stored details with the service's copy so the confirmation number below
		// comes from the reply.
		paymentDetails = details;
		String dateString;
		if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.SendBy) dateString = sentOnDate;
		else dateString = deliverByDate;
		try {
			// Uses the same long weekday format as confirmPayment, so the success message shows
			// the date just as the confirmation did.
			dateString = AppUtils.reformatDate("MMM d, yyyy",
					"EEEE, MMMM d, yyyy", dateString);
		} catch (ParseException e) {
			AppLogger.logError(e.getMessage());
		}

		String message;
		if (paymentType == PaymentType.AddPayment) {
			String[] substitutions = {dateString, paymentDetails.ConfirmationNumber};
			message = StringResource.BillPay_SuccessfullyScheduledPayment.getResourceValue(substitutions);
		} else message = StringResource.BillPay_SuccessfullyEditedPayment.getResourceValue();
		// The listener receives this fragment and handles leaving the screen once the message is
		// dismissed.
		DialogHelper.showConfirmationWithListener(activity, message, new PaymentTypeClickListener(this));
		// The rating prompt is offered only after a new payment, not after an edit.
		if (paymentType == PaymentType.AddPayment) RateAndReviewPrompt.show2(activity, feature.getFeatureTag());
	}

	/**
	 * Add the results from a Bill Pay Get Recent Payments reply into the list view.
	 */
	private void appendRecentPayments(BillPayerPaymentDetails[] paymentDetails) {
		// The web service may return null if the request doesn't match any recent payments.
		if (paymentDetails != null && paymentDetails.length > 0) {
			// Only a non-empty result replaces the list, so a null or empty reply keeps the
			// earlier items.
			recentPayments.clear();
			recentPayments.addAll(Arrays.asList(paymentDetails));
		}
		// Needed because the adapter holds the same list object that was just changed in place.
		recentPaymentsAdapter.notifyDataSetChanged();
		rootView.findViewById(R.id.MakePayment_RecentPayments_ProgressLabel).setVisibility(View.GONE);
		rootView.findViewById(R.id.MakePayment_RecentPaymentsSection).setVisibility(View.VISIBLE);
		// The no-payments text shows only when the list is still empty after the merge.
		if (recentPayments.size() == 0) // Inform user that there were no recent payments
			rootView.findViewById(R.id.MakePayment_NoRecentPayments).setVisibility(View.VISIBLE);
		dismissProgress();
	}

	/**
	 * Unwrap deliver by dates from the web service and assign them to an array and map.
	 * The dates need to be unwrapped manually so they can be paired based on if the payee is
	 * making a send by or deliver by payments.
	 */
	void processDeliverByDates(BillPayDeliverByDatesResult[] deliverByDates) {
		// When parsing, "d" and "dd" both accept one- or two-digit days. The AM/PM marker is
		// matched in English, as the service sends it.
		DateFormat ws_dateFormat = new SimpleDateFormat("MM/d/yyyy hh:mm:ss a",
				Locale.US);
		// One slot per service entry. Entries that fail to parse stay null in this array and have
		// no key in dateMap.
		availableDates = new Calendar[deliverByDates.length];
		dateMap = new LinkedHashMap<>();

		/*** Unwrap and pair the dates ***/

		for (int i = 0; i < deliverByDates.length; i++) {
			try {
				Calendar sendDate = Calendar.getInstance();
				// Time fields are zeroed so that a date picked in onDateSet, also at midnight,
				// equals this key in dateMap.
				sendDate.setTime(ws_dateFormat.parse(deliverByDates[i].ProcessDate));
				sendDate.set(Calendar.HOUR_OF_DAY, 0);
				sendDate.set(Calendar.MINUTE, 0);
				sendDate.set(Calendar.SECOND, 0);
				sendDate.set(Calendar.MILLISECOND, 0);
				Calendar deliverByDate = Calendar.getInstance();
				deliverByDate.setTime(ws_dateFormat.parse(deliverByDates[i].DeliverByDate));
				deliverByDate.set(Calendar.HOUR_OF_DAY, 0);
				deliverByDate.set(Calendar.MINUTE, 0);
				deliverByDate.set(Calendar.SECOND, 0);
				deliverByDate.set(Calendar.MILLISECOND, 0);
				// The key is the date the user picks (send date for SendBy, deliver-by date
				// otherwise), and the value is its paired date.
				if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.SendBy) {
					availableDates[i] = sendDate;
					dateMap.put(sendDate, deliverByDate);
				} else {
					availableDates[i] = deliverByDate;
					dateMap.put(deliverByDate, sendDate);
				}
			} catch (ParseException e) {
				AppLogger.logError(e.getMessage());
			}
		}

		/*** Select a date to show as the user's selected payment date ***/

		if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.DeliverBy)
			setSelectedDate(deliverByDates[0].DeliverByDate);
		else setSelectedDate(deliverByDates[0].ProcessDate);
	}

	private void setSelectedDate(String dateStr) {
		try {
			// Same pattern as the dates parser with a two-digit day, which also accepts one digit
			// when parsing. The result is cut to midnight.
			DateFormat sdf = new SimpleDateFormat("MM/dd/yyyy hh:mm:ss a",
					Locale.US);
			selectedDate = Calendar.getInstance();
			selectedDate.setTime(sdf.parse(dateStr)); /* Parse here to cut off ending time */
			selectedDate.set(Calendar.HOUR_OF_DAY, 0);
			selectedDate.set(Calendar.MINUTE, 0);
			selectedDate.set(Calendar.SECOND, 0);
			selectedDate.set(Calendar.MILLISECOND, 0);
		} catch (ParseException e) {
			AppLogger.logError(e.getMessage());
			// A date string that doesn't parse falls back to today or the next weekday, according
			// to the next-day setting.
			selectedDate = defaultPaymentDate();
		}
	}

	class DeliverByDatesCallback extends ServiceCallback<Reply> {
		/**
		 * Keeps an explicit outer-instance reference that DeliverByDatesRunnable can use.
		 */
		final FragmentBillPayMakePaymentLegacy fragment = FragmentBillPayMakePaymentLegacy.this;
		/**
		 * The loading notice stays up for at least this many milliseconds.
		 */
		private long startTimeMillis, minDelayMillis = 500L;

		private DeliverByDatesCallback() {}

		@Override
		public void onStart() {
			startTimeMillis = System.currentTimeMillis();
			showNotice(StringResource.Misc_Loading.getResourceValue());
		}

		@Override
		public void onFailure(String message) {
			// Without service dates the picker has a start date but availableDates stays null, so
			// a tap shows the missing-dates message.
			selectedDate = defaultPaymentDate();
		}

		@Override
		public void onSuccess(Reply reply) {
			long elapsedTimeMillis = System.currentTimeMillis() - startTimeMillis;
			// For example, a reply after 200 ms is handled 300 ms later, while a reply after 800
			// ms gives max(0, -300) = 0 and runs on the next loop pass.
			final long loadingDelayMillis = Math.max(0, minDelayMillis - elapsedTimeMillis);
			(new Handler()).postDelayed(new DeliverByDatesRunnable(this, reply),
					loadingDelayMillis);
		}

		@Override
		public void onFinish() {
			// The history request is made from the finish hook, so it goes out only after the
			// dates exchange has ended.
			requestPaymentHistory();
		}
	}

	/**
	 * Set a new payment date. This will allow User to see last change value in the date box.
	 * The variables deliverByDate and sentOnDate will be set to the correct dates.
	 */
	@Override
	public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
		// Midnight with zeroed fields is required so this Calendar can equal a key that
		// processDeliverByDates stored in dateMap.
		Calendar selectedDate = Calendar.getInstance(Locale.getDefault());
		selectedDate.set(year, month, day);
		selectedDate.set(Calendar.HOUR_OF_DAY, 0);
		selectedDate.set(Calendar.MINUTE, 0);
		selectedDate.set(Calendar.SECOND, 0);
		selectedDate.set(Calendar.MILLISECOND, 0);
		Date date = selectedDate.getTime();
		// Formats in the same "MMM d, yyyy" form that submitPayment and confirmPayment parse back.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMM d, yyyy",
				Locale.getDefault());
		try {
			if (BillPay.getConfig().getMethod() == MobileConfigBillPay.MethodType.SendBy) {
				sentOnDate = simpleDateFormat.format(date);
				dateValueView.setText(sentOnDate);
				// The map gives the matching deliver-by date for the chosen send date. The shown
				// date is already set, so a lookup miss only leaves the paired date as it was.
				Calendar deliverByCalendar = dateMap.get(selectedDate);
				date = deliverByCalendar.getTime();
				deliverByDate = simpleDateFormat.format(date);
			} else {
				deliverByDate = simpleDateFormat.format(date);
				dateValueView.setText(deliverByDate);
				// Here the key is the chosen deliver-by date and the value is its paired send
				// date.
				Calendar deliverByCalendar = dateMap.get(selectedDate);
				date = deliverByCalendar.getTime();
				sentOnDate = simpleDateFormat.format(date);
			}
		} catch (Exception ex) {
			// The catch also covers a date with no entry in dateMap, whose null value throws on
			// getTime.
			AppLogger.logError(ex.getMessage());
		}

		/*** Show the new, selected payment date to the user ***/
		dateValueView.setVisibility(View.VISIBLE);
		// Finds the icon through rootView because the header view is not kept in a field.
		rootView.findViewById(R.id.MakePayment_PaymentDateIcon).setVisibility(View.GONE);
	}

	/**
	 * @return The OCR minimum or total amount due formatted as currency, or "$0.00".
	 */
	private String getAmountFromOcr(OCRBillPayImageReply ocrReply) {
		// The minimum due is preferred over the total due, and each is used only when it is all
		// digits. Otherwise the fixed "$0.00" is returned.
		if (ocrReply != null && ocrReply.MinimumDue != null && AppUtils.isDigitsOnly(ocrReply.MinimumDue))
			return AppUtils.formatCurrency(ocrReply.MinimumDue);
		else if (ocrReply != null && ocrReply.AmountDue != null && AppUtils.isDigitsOnly(ocrReply.AmountDue))
			return AppUtils.formatCurrency(ocrReply.AmountDue);
		return "$0.00";
	}

	/**
	 * Chosen in onActivityCreated; it decides request actions, history payee source and messages.
	 */
	enum PaymentType {AddPayment, UpdatePayment}
}
