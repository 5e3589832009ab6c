/*
 * Builds one bill-pay activity list by chaining two service requests: pending payments first, then
 * payment history, which is sent from the first request's success callback. Both results are added
 * to the shared payments list, each section with its own header rows, and the ListView is bound
 * only after the history reply arrives. activeCallback holds the callback of the latest request,
 * so replies from an earlier chain are dropped. Any failure in the chain leaves the screen and
 * shows an error message.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dalvano.MobileBanking.Adapters.BillPayPaymentAdapter;
import com.dalvano.MobileBanking.Adapters.Models.BillPayRow;
import com.dalvano.MobileBanking.JsonObjects.BillPayHistoryRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayPayeePendingRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayReply;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPaymentDetails;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayPaymentActivity;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

public class FragmentBillPayPaymentActivity extends BaseFragment implements AdapterView.OnItemClickListener
{
    /**
     * Kind of the request most recently sent; addPayments reads it to choose the row layout, so it
     * has to match the reply being handled.
     */
    private RequestType requestType;
    /**
     * Callback of the latest request; both callback methods compare themselves with it and return
     * early once a newer load has replaced them.
     */
    private PaymentRequestCallback activeCallback;
    /**
     * When set, the next onResume runs the whole pending-then-history load again; it is cleared
     * before reloading, so setting it once triggers one reload.
     */
    public boolean refreshOnResume;

    /**
     * Flattened rows for the adapter: header rows carry only headerText and payment rows carry
     * paymentDetails. Null until the first reply is added.
     */
    private ArrayList<BillPayRow> payments;

    /**
     * Called only after the history reply, so the adapter receives both sections at once; each
     * completed load builds a new adapter.
     */
    private void setupListView()
    {
        BillPayPaymentAdapter adapter = new BillPayPaymentAdapter(activity, payments);
        ListView listView = (ListView)rootView.findViewById(R.id.BillPay_PaymentActivity);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
    }

    public static FragmentBillPayPaymentActivity newInstance()
    {
        FragmentBillPayPaymentActivity f = new FragmentBillPayPaymentActivity();
        f.feature = new BillPayPaymentActivity();
        return f;
    }

    public final void setRefreshOnResume(boolean set)
    {
        this.refreshOnResume = set;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Starts the chain; the history request follows from the pending reply's onSuccess.
        loadPayments(RequestType.GetPendingPayments);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_billpay_paymentactivity);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l)
    {
        // The row's paymentDetails is handed to the details screen.
        BillPayRow payment = (BillPayRow)adapterView.getItemAtPosition(i);
        navigateTo(FragmentBillPayPaymentDetails.newInstance(payment.paymentDetails), true);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        if (this.refreshOnResume)
        {
            this.refreshOnResume = false;
            this.loadPayments(RequestType.GetPendingPayments);
        }
    }

    private void loadPayments(RequestType rtype)
    {
        // Stored before the request is built so that addPayments, run when the reply arrives, sees
        // the same type.
        requestType = rtype;
        // Each load (the screen shown again, or refreshed) lists the payments anew.
        if (rtype == RequestType.GetPendingPayments)
            payments = null;

        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 7;

        request.BillPayRequest = new BillPayRequest();
        request.BillPayRequest.ActionToTake = "22";
        request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;

        if (requestType == RequestType.GetPendingPayments)
        {
            request.BillPayRequest.BillPayPayeePendingRequest = new BillPayPayeePendingRequest();
            request.BillPayRequest.BillPayPayeePendingRequest.PayeeID = "";
        }
        else if (requestType == RequestType.GetPaymentHistory)
        {
            request.BillPayRequest.BillPayHistoryRequest = new BillPayHistoryRequest();
            request.BillPayRequest.BillPayHistoryRequest.PayeeID = "";
            request.BillPayRequest.BillPayHistoryRequest.HistoryPeriod = "2";
        }

        // A fresh callback per request replaces activeCallback, so any reply still outstanding
        // from an earlier request is ignored.
        activeCallback = new PaymentRequestCallback(requestType);
        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, activeCallback);
    }

    private void addPayments(BillPayerPaymentDetails[] details)
    {
        // Created for the first batch only; the history batch is appended after the pending rows
        // already in the list.
        if (payments == null)
        {
            payments = new ArrayList();
        }

        if (details != null && details.length > 0)
        {
            // Pending section: one title header, then every pending payment, each marked pending
            // on its details object.
            if (requestType == RequestType.GetPendingPayments)
            {
                BillPayRow header = new BillPayRow();
                header.headerText = StringResource.BillPay_PendingPaymentsTitle.getResourceValue();
                payments.add(header);

                for (BillPayerPaymentDetails d: details)
                {
                    BillPayRow r = new BillPayRow();
                    r.paymentDetails = d;
                    r.paymentDetails.setIsPending(true);
                    payments.add(r);
                }
            }
            else if (requestType == RequestType.GetPaymentHistory)
            {
                // A header row is inserted whenever the sent date changes
                String latestDate = null;
                for (BillPayerPaymentDetails d: details)
                {
                    // Compares SentOn case-insensitively with the previous group only, so SentOn
                    // values X, x, Y give header X, two rows, header Y, one row; a value that
                    // returns after a different one starts a new group.
                    if (latestDate == null || ! latestDate.equalsIgnoreCase(d.SentOn))
                    {
                        latestDate = d.SentOn;
                        BillPayRow header = new BillPayRow();
                        header.headerText = latestDate;
                        payments.add(header);
                    }

                    BillPayRow r = new BillPayRow();
                    r.paymentDetails = d;
                    payments.add(r);

                }
            }
        }
    }

    private enum RequestType
    {
        GetPendingPayments,
        GetPaymentHistory
    }

    private class PaymentRequestCallback extends ServiceCallback<Reply>
    {
        private RequestType requestType;

        PaymentRequestCallback(RequestType rtype)
        {
            this.requestType = rtype;
        }

        @Override
        public void onStart()
        {
            // Only the first request of the chain shows the loading notice; the history request
            // shows none of its own, and dismissProgress runs when the chain ends or fails.
            if (this.requestType == RequestType.GetPendingPayments)
            {
                showNotice(StringResource.Misc_Loading.getResourceValue());
            }
        }

        @Override
        public void onSuccess(Reply reply)
        {
            // Ignores replies from a request that a later loadPayments call has replaced.
            if (this != activeCallback)
                return;
            BillPayReply[] replies = reply.BillPayReply;
            // A null or empty array and a null first reply are all treated as failure.
            if (replies != null && replies.length > 0 && replies[0] != null)
            {
                addPayments(replies[0].BillPayerPaymentDetails);
                // Pending payments are loaded first, then the payment history
                if (requestType == RequestType.GetPendingPayments)
                {
                    loadPayments(RequestType.GetPaymentHistory);
                }
                else if (requestType == RequestType.GetPaymentHistory)
                {
                    // History is the last step, so the list is bound and progress dismissed only
                    // here.
                    setupListView();
                    dismissProgress();
                }
            }
            else
            {
                // Passing null makes onFailure use the generic unknown-error text.
                onFailure(null);
            }
        }

        @Override
        public void onFailure(String message)
        {
            if (this != activeCallback)
                return;
            dismissProgress();

            if (message == null)
            {
                message = StringResource.CommonError_UnknownError.getResourceValue();
            }

            // Leaves this screen, then reports the message through showFeatureFragment.
            navigateBack(false);
            showFeatureFragment(message, true);
        }
    }
}
