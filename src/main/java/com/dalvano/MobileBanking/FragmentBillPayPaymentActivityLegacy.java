/*
 * Shows either pending bill payments or payment history in one ListView, picked by the
 * PaymentActivityType that createInstance stores in the fragment arguments and onActivityCreated
 * reads back. setupView binds an adapter to the payments list and sends the matching request only
 * when that list does not exist yet; later replies refill the same list in place through
 * showPayments. In history mode a spinner header is added, and its selected index,
 * selectedTimeSpan, becomes the history period that loadPaymentHistory sends. A footer text
 * appears whenever the list is empty, and a service failure leaves the screen with an error
 * message.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.BillPayPaymentSummaryAdapter;
import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.BillPayHistoryRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayPayeePendingRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayReply;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayPaymentHistory;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayPendingPayments;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

public class FragmentBillPayPaymentActivityLegacy extends BaseFragment implements AdapterView.OnItemClickListener
{
    public enum PaymentActivityType
    {
        PendingPayments,
        PaymentHistory
    }

    /**
     * Set in onActivityCreated from the arguments; the choice of request, header and empty text
     * all depend on it, so it must be read before setupView runs.
     */
    private PaymentActivityType paymentActivityType;
    /**
     * Footer TextView rebuilt in each setupView; hidden while a request starts and shown when the
     * list ends up empty.
     */
    private TextView emptyView;

    /**
     * When set, onResume resends the request for the current mode once and clears the flag.
     */
    public boolean refreshOnResume;
    /**
     * Index of the chosen spinner item, package-private so code in the same package can change it
     * before calling loadPaymentHistory.
     */
    int selectedTimeSpan;

    /**
     * Shared by reference with the adapter; showPayments changes it in place and notifies the
     * adapter, so it must not be replaced once the adapter is built.
     */
    private ArrayList<BillPayerPaymentDetails> payments;
    private BillPayPaymentSummaryAdapter adapter;

    private View buildTimeSpanHeader()
    {
        // Item order fixes the index kept in selectedTimeSpan: 0 current month, 1 thirty days, 2
        // sixty days.
        String[] SpinnerItems = new String[]{StringResource.TimeSpan_CurrentMonth.getResourceValue(), StringResource.TimeSpan_30Days.getResourceValue(), StringResource.TimeSpan_60Days.getResourceValue()};
        ArrayAdapter SpinnerAdapter;
        SpinnerAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, SpinnerItems);
        SpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        Bundle savedInstanceState = new Bundle();
        View v = getLayoutInflater(savedInstanceState).inflate(R.layout.fragment_billpay_paymenthistory_header, null);

        Spinner spinner = (Spinner)v.findViewById(R.id.BillPay_PaymentHistory_TimeRangeSelector);
        spinner.setPrompt(StringResource.BillPay_PaymentHistory_ChooseTimeSpan.getResourceValue());
        spinner.setAdapter(SpinnerAdapter);
        // Restores the stored index without animation, so a rebuilt header matches the last chosen
        // span.
        spinner.setSelection(selectedTimeSpan, false);
        spinner.setOnItemSelectedListener(new PaymentSelectionListener(this));
        return v;
    }

    final void loadPaymentHistory()
    {
        String period = "0";
        // Maps the index to the period text sent to the service, for example index 2 sends "2"; an
        // index outside the listed cases falls back to "0".
        switch(selectedTimeSpan)
        {
            case 0:
                period = "0";
                break;
            case 1:
                period = "1";
                break;
            case 2:
                period = "2";
                break;
            case 3:
                period = "3";
                break;
            default:
                period = "0";
                break;
        }

        Request req = new Request(AppConfig.webServiceUrl);
        req.RequestType = 7;

        req.BillPayRequest = new BillPayRequest();
        req.BillPayRequest.ActionToTake = "22";
        req.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;

        req.BillPayRequest.BillPayHistoryRequest = new BillPayHistoryRequest();
        req.BillPayRequest.BillPayHistoryRequest.PayeeID = "";
        req.BillPayRequest.BillPayHistoryRequest.HistoryPeriod = period;

        // A new callback per request; each reply refills the list through showPayments.
        MobileBankingConnector.getInstance(activity).getService().sendRequest(req, new LegacyPaymentRequestCallback());
    }

    private void loadPendingPayments()
    {
        Request req = new Request(AppConfig.webServiceUrl);
        req.RequestType = 7;

        req.BillPayRequest = new BillPayRequest();
        req.BillPayRequest.ActionToTake = "22";
        req.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
        req.BillPayRequest.BillPayPayeePendingRequest = new BillPayPayeePendingRequest();
        req.BillPayRequest.BillPayPayeePendingRequest.PayeeID = "";

        MobileBankingConnector.getInstance(activity).getService().sendRequest(req, new LegacyPaymentRequestCallback());
    }

    private void setupView()
    {
        boolean shouldLoadPayments = false;
        // A null list means nothing has been loaded by this instance yet; when the view is rebuilt
        // with the list kept, the existing rows are reused without a new request.
        if (payments == null)
        {
            shouldLoadPayments = true;
            payments = new ArrayList();
        }

        // The adapter wraps the same list object, so later showPayments changes appear after
        // notifyDataSetChanged.
        adapter = new BillPayPaymentSummaryAdapter(activity, payments);

        ListView listView = (ListView)rootView.findViewById(R.id.BillPay_PaymentHistory_Payments);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        if (this.paymentActivityType == PaymentActivityType.PaymentHistory)
        {
            View headerView = buildTimeSpanHeader();
            // Added as non-selectable, like the footer below, so only payment rows reach
            // onItemClick; getItemAtPosition counts the header, so positions still map to
            // payments.
            listView.addHeaderView(headerView, null, false);
        }
        
        // Footer text shown when there are no payments to list
        emptyView = new TextView(activity);
        // setPadding takes raw pixel values, so the top gap is 16 pixels at any screen density.
        emptyView.setPadding(0, 16, 0, 0);
        emptyView.setVisibility(View.GONE);
        emptyView.setTextColor(BrandingColors.getFontLightColor(this.activity));
        emptyView.setGravity(Gravity.CENTER_HORIZONTAL);
        if (paymentActivityType == PaymentActivityType.PendingPayments)
        {
            emptyView.setText(StringResource.BillPay_PendingPayments_NoneFound.getResourceValue());
        }
        else
        {
            emptyView.setText(StringResource.BillPay_PaymentHistory_NoneFound.getResourceValue());
        }
        listView.addFooterView(emptyView, null, false);

        if (shouldLoadPayments)
        {
            if (paymentActivityType == PaymentActivityType.PendingPayments)
            {
                loadPendingPayments();
            }
            else
            {
                loadPaymentHistory();
            }
        }
        else if (payments.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Reads the type that createInstance put into the arguments; the cast needs it stored as
        // this enum.
        paymentActivityType = (PaymentActivityType)arguments.getSerializable("PaymentActivityType");
        setupView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_billpay_paymenthistory);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id)
    {
        // Header and footer are non-selectable, so the clicked item is a payment from the list.
        BillPayerPaymentDetails payment = (BillPayerPaymentDetails)adapterView.getItemAtPosition(position);
        navigateTo(BillPayPaymentDetailsFragment.newInstance(payment, paymentActivityType), true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (this.refreshOnResume)
        {
            // Cleared first so one set of the flag triggers only one reload.
            this.refreshOnResume = false;
            if (paymentActivityType == PaymentActivityType.PendingPayments)
            {
                loadPendingPayments();
            }
            else
            {
                loadPaymentHistory();
            }
        }
    }

    public final void setRefreshOnResume(boolean set)
    {
        this.refreshOnResume = set;
    }

    public static FragmentBillPayPaymentActivityLegacy createInstance(PaymentActivityType type)
    {
        FragmentBillPayPaymentActivityLegacy f = new FragmentBillPayPaymentActivityLegacy();
        // Any type other than PendingPayments, null included, gets the history feature; the type
        // is also saved in the arguments for onActivityCreated.
        if (type == PaymentActivityType.PendingPayments)
        {
            f.feature = new BillPayPendingPayments();
        }
        else
        {
            f.feature = new BillPayPaymentHistory();
        }
        Bundle args = new Bundle();
        args.putSerializable("PaymentActivityType", type);
        f.setArguments(args);
        return f;
    }

    private class LegacyPaymentRequestCallback extends ServiceCallback<Reply>
    {
        @Override
        public void onStart()
        {
            // Hides the empty text while loading so it does not show over results that are about
            // to change.
            emptyView.setVisibility(View.GONE);
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(Reply reply)
        {
            dismissProgress();

            // A reply without a usable first BillPayReply is shown as an empty list rather than as
            // an error.
            BillPayReply[] replies = reply.BillPayReply;
            if (replies != null && replies.length > 0 && replies[0] != null)
            {
                showPayments(replies[0].BillPayerPaymentDetails);
            }
            else
            {
                showPayments(null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();

            if (message == null)
            {
                message = StringResource.CommonError_UnknownError.getResourceValue();
            }

            // Leaves this screen, then shows the message through showFeatureFragment.
            navigateBack(false);
            showFeatureFragment(message, true);
        }
    }

    private void showPayments(BillPayerPaymentDetails[] list)
    {
        // Clearing before adding makes each reply replace the previous rows instead of appending;
        // a reload that returns none empties the list and shows the footer.
        payments.clear();
        if (list != null)
        {
            payments.addAll(new ArrayList(Arrays.asList(list)));
        }
        adapter.notifyDataSetChanged();

        if (payments.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
        }
        else
        {
            emptyView.setVisibility(View.GONE);
        }
    }
}
