/*
 * Shows one bill-pay payee: its details, its most recent non-canceled payment and a list of its
 * payment history. The payee arrives serialized in the fragment arguments through newInstance, and
 * onActivityCreated reads it and sends a history request whose reply goes to HistoryCallback. The
 * history then passes through setPaymentHistory, which sorts it and picks the last payment, and
 * setupList, which binds the list adapter and calls populateDetails to fill the list header.
 * populateDetails and the click handlers read the shared payee, paymentHistory and lastPayment
 * fields, so setPaymentHistory has to run before setupList. Taps open the make-payment screen,
 * prefill it from the last payment, toggle the details panel or open one payment's details.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.BillPayPaymentSummaryAdapter;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Graphics.ImageUtils;
import com.dalvano.MobileBanking.JsonObjects.BillPayHistoryRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayPayeeDetails;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import org.jhfcu.MobileBanking.R;

/**
 * This class is used to display details about a payee to the user.
 * 
 * The payee is passed in through the fragment arguments under ARG_PAYEE.
 * 
 */
public class PayeeDetailsFragment extends BaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Key under which newInstance stores the payee and onActivityCreated reads it back, so both
     * sides must use this same constant.
     */
    private static final String ARG_PAYEE = "BillPayerPayee";

    /**
     * Payee being shown; assigned in onActivityCreated and dereferenced without null checks by the
     * loading, display and click code that runs after it.
     */
    private BillPayerPayee payee;
    /**
     * Rows for the recent-payments adapter; null until setPaymentHistory runs, after which
     * findLastPayment makes sure it is a list, possibly empty.
     */
    private ArrayList<BillPayerPaymentDetails> paymentHistory;
    private ListView recentPaymentsList;
    /**
     * Most recent non-canceled payment, or null when none was found; it decides whether the
     * last-payment row and its pay-again button are filled and shown.
     */
    private BillPayerPaymentDetails lastPayment;

    // Requests the payment history of this payee.
    private void loadPaymentHistory() {
        // Builds a bill-pay request of type 7 with action "22", scoped to the session's bill-pay
        // account and to this payee, asking for history period "3".
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 7;
        request.BillPayRequest = new BillPayRequest();
        BillPayRequest billPayRequest = request.BillPayRequest;
        billPayRequest.ActionToTake = "22";
        billPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
        request.BillPayRequest.BillPayHistoryRequest = new BillPayHistoryRequest();
        BillPayHistoryRequest historyRequest = request.BillPayRequest.BillPayHistoryRequest;
        String payeeId = payee.PayeeID;
        // A payee without an ID is sent as an empty string rather than null.
        historyRequest.PayeeID = payeeId == null ? "" : payeeId;
        request.BillPayRequest.BillPayHistoryRequest.HistoryPeriod = "3";
        // Sending is asynchronous: nothing on screen is filled here, only later from
        // HistoryCallback.
        MobileBankingConnector.getInstance(activity).getService().send(request, new HistoryCallback());
    }

    /**
     * Binds paymentHistory to the recent-payments list, titles the activity with the payee name
     * and fills the header. Call it only after setPaymentHistory, because the adapter takes the
     * list as is and populateDetails reads lastPayment.
     */
    final void setupList() {
        this.activity.setTitle(payee.NameOfPayee);

        BillPayPaymentSummaryAdapter billPayPaymentSummaryAdapter = new BillPayPaymentSummaryAdapter(activity, paymentHistory, true);
        recentPaymentsList = (ListView) rootView.findViewById(R.id.BillPay_PayeeDetails_RecentPayments);
        recentPaymentsList.setAdapter(billPayPaymentSummaryAdapter);
        recentPaymentsList.setOnItemClickListener(this);

        // populateDetails attaches its header to recentPaymentsList, so that field must be
        // assigned above before this call.
        populateDetails();
    }

    /**
     * Sorts the history with the payment-details comparator and keeps the first entry that is not
     * canceled as lastPayment. For example, sorted entries [canceled, A, B] with A and B active
     * yield A. A null history becomes an empty list so the adapter always gets a list; an empty or
     * all-canceled history leaves lastPayment as it was.
     */
    private void findLastPayment() {
        boolean canceled = false;

        if (paymentHistory == null) {
            paymentHistory = new ArrayList<BillPayerPaymentDetails>();
        } else if (paymentHistory.size() > 0) {
            // Collections.sort reorders paymentHistory in place, so the list shown later uses this
            // same order.
            Collections.sort(paymentHistory, BillPayerPaymentDetails.PaymentDetailsComparator);
            Iterator<BillPayerPaymentDetails> iter = paymentHistory.iterator();

            while (iter.hasNext()) {
                BillPayerPaymentDetails paymentDetails = iter.next();
                canceled = paymentDetails.isCanceled();

                if (!canceled) {
                    lastPayment = paymentDetails;
                    // Stopping here means later active payments in sort order never replace the
                    // first one found.
                    break;
                }
            }
        }
    }

    /**
     * Inflates the list header and fills its parts: the last-payment row, the payee details panel,
     * the options entry and the history section header. Each detail row is hidden with GONE when
     * its value is null or empty, so a payee with only a phone number shows just the phone row.
     */
    private void populateDetails() {
        Bundle headerData = new Bundle();
        LayoutInflater inflater = getLayoutInflater(headerData);
        // Inflated without a parent and then added as a list header, so it scrolls together with
        // the payment rows.
        View header = inflater.inflate(R.layout.list_header_billpay_payee_details, null);
        recentPaymentsList.addHeaderView(header);

        // Payment History ================================================
        View lastPaymentHistoryItem = rootView.findViewById(R.id.BillPay_PayeeDetails_LastPayment);
        TextView lastPaymentDate;
        TextView lastPaymentAmount;

        // Filled only when a last payment exists; otherwise this row is hidden at the end of the
        // method and its button never gets a click listener.
        if (lastPayment != null) {
            String date = "";
            // The date falls back to DeliverBy when SentOn is null or empty, so an unsent payment
            // shows its deliver-by date.
            if (lastPayment.SentOn != null && !lastPayment.SentOn.isEmpty()) {
                date = lastPayment.SentOn;
            } else {
                date = lastPayment.DeliverBy;
            }

            lastPaymentDate = (TextView) lastPaymentHistoryItem.findViewById(R.id.BillPay_PayeeDetails_LastPaymentDate);
    	    lastPaymentDate.setText(StringResource.BillPay_LastPaymentOn.getResourceValue(date));

            // The amount gets a dollar prefix, so "42.10" shows as "$42.10"; a null or empty
            // amount shows "$0.00".
            String amount = "$0.00";
            if (lastPayment.Amount != null && !lastPayment.Amount.isEmpty()) {
                amount = "$" + lastPayment.Amount;
            }

            lastPaymentAmount = (TextView) lastPaymentHistoryItem.findViewById(R.id.BillPay_PayeeDetails_LastPaymentAmount);
            lastPaymentAmount.setText(amount);

            Button makePaymentButton = (Button) lastPaymentHistoryItem.findViewById(R.id.BillPay_PayeeDetails_MakeSamePayment);
            makePaymentButton.setText(StringResource.BillPay_PayAgain_Title.getResourceValue());
            // onClick handles this button by copying parts of lastPayment into a new payment.
            makePaymentButton.setOnClickListener(this);
        }

        View showMoreDetails = rootView.findViewById(R.id.BillPay_PayeeDetails_ShowMoreDetails_Container);
        TextView showMoreDetailsText = (TextView) showMoreDetails.findViewById(R.id.BillPay_PayeeDetails_ShowMoreDetails);
        showMoreDetailsText.setText(StringResource.BillPay_ShowMoreDetails.getResourceValue());
        // The listener sits on the container, and onClick matches the container's ID, not the text
        // view's.
        showMoreDetails.setOnClickListener(this);

        // Payee Details ================================================
        View payeeDetails = rootView.findViewById(R.id.BillPay_PayeeDetails);

        // The address comes from the payee's own formatting; a null or empty result hides the
        // whole row instead of leaving a blank value.
        String address = payee.getFormattedAddress();
        if(address == null || address.isEmpty()){
            View addressRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_Address);
            addressRow.setVisibility(View.GONE);
        }else{
            TextView addressText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_AddressValue);
            addressText.setText(address);
        }

        // Account, category and phone rows follow one rule: hide the row when the value is null or
        // empty, otherwise set its localized label and the value.
        if (payee.AccountNumber == null || payee.AccountNumber.isEmpty()) {
            View accountRow = rootView.findViewById(R.id.BillPay_PayeeDetails_Account);
            accountRow.setVisibility(View.GONE);
        } else {
	    	TextView accountLabelText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_AccountLabel);
	    	accountLabelText.setText(StringResource.Misc_Account.getResourceValue());
	    	
            TextView accountText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_AccountValue);
            accountText.setText(payee.AccountNumber);
        }

        if (payee.Category == null || payee.Category.isEmpty()) {
            View categoryRow = rootView.findViewById(R.id.BillPay_PayeeDetails_Category);
            categoryRow.setVisibility(View.GONE);
        } else {
	    	TextView categoryLabelText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_CategoryLabel);
	    	categoryLabelText.setText(StringResource.Misc_Category.getResourceValue());
	    	
            TextView categoryText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_CategoryValue);
            categoryText.setText(payee.Category);
        }

        if (payee.Phone1 == null || payee.Phone1.isEmpty()) {
            View phoneRow = rootView.findViewById(R.id.BillPay_PayeeDetails_Phone);
            phoneRow.setVisibility(View.GONE);
        } else {
	    	TextView phoneLabelText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_PhoneLabel);
	    	phoneLabelText.setText(StringResource.Misc_Phone.getResourceValue());
	    	
            TextView phoneText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_PhoneValue);
            phoneText.setText(payee.Phone1);
        }

        // The paid row is shown unless the bill-pay config hides the payment type; its value is
        // the payee's recurring status text.
        if (BillPay.getConfig().hidePayeePaymentType() == false) {
        	TextView paidLabelText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringLabel);
        	paidLabelText.setText(StringResource.Misc_Paid.getResourceValue());

            TextView paidText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringValue);
            paidText.setText(payee.getRecurringStatus());
        } else {
            View paidRow = rootView.findViewById(R.id.BillPay_PayeeDetails_Recurring);
            paidRow.setVisibility(View.GONE);
        }

        // Amount, frequency, start and end rows appear only for a recurring payee, and each is
        // still hidden when its own value is null or empty; a non-recurring payee hides all four.
        if (payee.isRecurringPayment()) {
            if (payee.PaymentAmount == null || payee.PaymentAmount.isEmpty()) {
                View paymentAmountRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringAmount);
                paymentAmountRow.setVisibility(View.GONE);
            } else {
	        	TextView amountLabelText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringAmountLabel);
	        	amountLabelText.setText(StringResource.Misc_Amount.getResourceValue());
	        	
                TextView amountText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringAmountValue);
                amountText.setText(payee.PaymentAmount);
            }

            if (payee.PaymentFrequencyText == null
					|| payee.PaymentFrequencyText.isEmpty()) {
                View paymentFrequencyRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringFrequency);
                paymentFrequencyRow.setVisibility(View.GONE);
            } else {
	        	TextView frequencyLabelText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringFrequencyLabel);
	        	frequencyLabelText.setText(StringResource.Misc_Frequency.getResourceValue());
	        	
                TextView frequencyText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringFrequencyValue);
                frequencyText.setText(payee.PaymentFrequencyText);
            }

            if (payee.PaymentStartDate == null
					|| payee.PaymentStartDate.isEmpty()) {
                View paymentStartDateRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringStartDate);
                paymentStartDateRow.setVisibility(View.GONE);
            } else {
	        	TextView beginningText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringStartDateLabel);
	        	beginningText.setText(StringResource.Misc_Beginning.getResourceValue());
	        	
                TextView startDateText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringStartDateValue);
                startDateText.setText(payee.PaymentStartDate);
            }

            if (payee.PaymentEndDate == null || payee.PaymentEndDate.isEmpty()) {
                View paymentEndDateRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringEndDate);
                paymentEndDateRow.setVisibility(View.GONE);
            } else {
	        	TextView beginningText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringEndDateLabel);
	        	beginningText.setText(StringResource.Misc_Ending.getResourceValue());
	        	
                TextView endDateText = (TextView) payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringEndDateValue);
                endDateText.setText(payee.PaymentEndDate);
            }
        } else {
            View paymentAmountRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringAmount);
            paymentAmountRow.setVisibility(View.GONE);
            View paymentFrequencyRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringFrequency);
            paymentFrequencyRow.setVisibility(View.GONE);
            View paymentStartDateRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringStartDate);
            paymentStartDateRow.setVisibility(View.GONE);
            View paymentEndDateRow = payeeDetails.findViewById(R.id.BillPay_PayeeDetails_RecurringEndDate);
            paymentEndDateRow.setVisibility(View.GONE);
        }

        TextView optionsSectionHeader = (TextView) rootView.findViewById(R.id.BillPay_PayeeDetails_OptionsSectionHeader);
        optionsSectionHeader.setText(StringResource.Misc_Options.getResourceValue());

        // The make-payment entry is looked up in the header itself, given the theme list color, an
        // icon and a title, and shown with its subtitle line hidden.
        View makePayment = header.findViewById(R.id.BillPay_PayeeDetails_MakePayment);
        makePayment.setBackgroundColor(BrandingColors.getThemeListColor(activity));
        ImageView makePaymentIcon = (ImageView) makePayment.findViewById(R.id.LISSB_Icon);
        makePaymentIcon.setImageBitmap(ImageUtils.getBitmap(activity, R.drawable.ic_action_money));
        TextView makePaymentTitle = (TextView) makePayment.findViewById(R.id.LISSB_Title);
        makePaymentTitle.setText(StringResource.BillPay_MakePaymentTitle.getResourceValue());
        makePayment.setOnClickListener(this);
        makePayment.setVisibility(View.VISIBLE);
        View no2ndLine = makePayment.findViewById(R.id.LISSB_SubTitle);
        no2ndLine.setVisibility(View.GONE);

        View paymentHistorySectionHeader = rootView.findViewById(R.id.BillPay_PayeeDetails_PaymentHistorySectionHeader);
        TextView recentPaymentHeader = (TextView) paymentHistorySectionHeader.findViewById(R.id.BillPay_PayeeDetails_RecentPaymentsLabel);
        recentPaymentHeader.setText(StringResource.BillPay_PaymentHistoryTitle.getResourceValue());

        // Toggle display of the header based on the return from the above code.
        if (lastPayment != null) {
            lastPaymentHistoryItem.setVisibility(View.VISIBLE);
            // With a last payment, the details panel starts collapsed behind the show-more toggle;
            // without one, the details are open and the history section header is hidden.
            payeeDetails.setVisibility(View.GONE);
            paymentHistorySectionHeader.setVisibility(View.VISIBLE);
        } else {
            lastPaymentHistoryItem.setVisibility(View.GONE);
            payeeDetails.setVisibility(View.VISIBLE);
            paymentHistorySectionHeader.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the payee details panel between VISIBLE and GONE and swaps the toggle text to match,
     * show-more when hidden and hide-details when shown.
     */
    private void toggleDetails() {
        // Payee Details ================================================
        View payeeDetails = rootView.findViewById(R.id.BillPay_PayeeDetails);
        TextView text = (TextView) rootView.findViewById(R.id.BillPay_PayeeDetails_ShowMoreDetails_Container).findViewById(R.id.BillPay_PayeeDetails_ShowMoreDetails);

        if (payeeDetails.getVisibility() == View.VISIBLE) {
            payeeDetails.setVisibility(View.GONE);
            text.setText(StringResource.BillPay_ShowMoreDetails.getResourceValue());
        } else {
            payeeDetails.setVisibility(View.VISIBLE);
            text.setText(StringResource.BillPay_HidePayeeDetails.getResourceValue());
        }
    }

    /**
     * Reads the payee first because the history load and all display code dereference it; a
     * missing payee fails at once with IllegalStateException, then the history load starts.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        payee = (BillPayerPayee) arguments.getSerializable(ARG_PAYEE);
        if (payee == null) {
            throw new IllegalStateException(
                    "Missing ARG_PAYEE argument. Please provide the payee.");
        }

        loadPaymentHistory();
    }

    /**
     * Dispatches on the clicked view's ID. The same-payment case can read lastPayment because
     * populateDetails only sets that button's listener when a last payment exists.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
        case R.id.BillPay_PayeeDetails_MakePayment:
            navigateTo(FragmentBillPayMakePayment.newInstance(payee), true);
            break;
        case R.id.BillPay_PayeeDetails_MakeSamePayment:
            // The repeat carries only the amount, payee ID and paid-to name of the last payment;
            // every other field keeps the value a new BillPayerPaymentDetails has.
            BillPayerPaymentDetails repeatPayment = new BillPayerPaymentDetails();
            repeatPayment.Amount = lastPayment.Amount;
            repeatPayment.PayeeID = lastPayment.PayeeID;
            repeatPayment.PaidToName = lastPayment.PaidToName;
            navigateTo(FragmentBillPayMakePayment.newInstance(repeatPayment), true);
            break;
        case R.id.BillPay_PayeeDetails_ShowMoreDetails_Container:
            toggleDetails();
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container,
                R.layout.fragment_billpay_payee_details);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // The position counts the header row added in populateDetails; getItemAtPosition resolves
        // it through the list's own adapter, which includes that header, so a payment row maps to
        // its entry in paymentHistory.
        BillPayerPaymentDetails selectedPayment = (BillPayerPaymentDetails) parent.getItemAtPosition(position);
        navigateTo(FragmentBillPayPaymentDetails.newInstance(selectedPayment), true);
    }

    /**
     * Creates the fragment with the payee-details feature and the payee serialized into its
     * arguments; passing null makes onActivityCreated throw.
     */
    public static PayeeDetailsFragment newInstance(BillPayerPayee payee) {
        PayeeDetailsFragment fragment = new PayeeDetailsFragment();
        fragment.feature = new BillPayPayeeDetails();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PAYEE, payee);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Replaces the history only when the array has at least one payment; a null or empty array
     * keeps the current list, which findLastPayment turns into an empty list if it was null. This
     * has to run before setupList.
     */
    void setPaymentHistory(BillPayerPaymentDetails[] paymentHistory) {
        if (paymentHistory != null && paymentHistory.length > 0) {
            this.paymentHistory = new ArrayList<BillPayerPaymentDetails>(Arrays.asList(paymentHistory));
        }

        findLastPayment();
    }

    /**
     * Handles the history reply and keeps the loading notice up for at least minDelayMillis:
     * onStart records the time and onSuccess delays its runnable by whatever is left.
     */
    class HistoryCallback extends ServiceCallback<Reply>
    {
    	/**
    	 * Explicit reference to the enclosing fragment instance.
    	 */
    	final PayeeDetailsFragment payeeDetailsFragment = PayeeDetailsFragment.this;
    	private long startTime;
    	private long minDelayMillis = 1000;

    	private HistoryCallback() {}

    	@Override
        public void onStart() {
    		startTime = System.currentTimeMillis();
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(Reply reply) {
    		// If the reply comes 300 ms after onStart, the runnable waits 700 ms; after 1500 ms
    		// the remainder is -500, clamped to 0, so it runs at once.
    		long elapsedTime = (System.currentTimeMillis() - startTime);
    		long remainingTime = minDelayMillis - elapsedTime;
    		remainingTime = Math.max(0, remainingTime);

    		// new Handler() binds to the looper of the thread running onSuccess, so that thread
    		// must have one; the runnable receives this callback and the reply.
    		new Handler().postDelayed(new BillPayReplyRunnable(this, reply), remainingTime);
        }

        @Override
        public void onFailure(String error) {
        	// A failed request still opens the screen: a null history becomes an empty list, so
        	// the payee details show with no payments, and then dismissProgress is called.
        	setPaymentHistory(null);
            setupList();
            dismissProgress();
        }
    }
}
