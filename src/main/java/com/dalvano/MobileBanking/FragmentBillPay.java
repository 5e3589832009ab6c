/*
 * Shows the member's bill pay payees and the buttons that lead on from them, and pays a bill from
 * a photo. When the activity is created, the payees and the configuration are loaded with one
 * status request, or redrawn from the fields if they are already loaded. handleReply stores them,
 * and showPayees picks the buttons from isLegacy and the configuration. The photo path starts at
 * the photo button, goes through onActivityResult and capturedPhoto, sends an OCR request whose
 * reply showMatches matches against the loaded payees, and ends in payFromPhoto.
 * FragmentBillPayLegacy overrides isLegacy, showPayee and payFromPhoto to reuse this flow with its
 * own screens.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.dalvano.MobileBanking.Adapters.BillPayPayeeAdapter;
import com.dalvano.MobileBanking.JsonObjects.BillPayConfiguration;
import com.dalvano.MobileBanking.JsonObjects.BillPayReply;
import com.dalvano.MobileBanking.JsonObjects.BillPayRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayerPayee;
import com.dalvano.MobileBanking.JsonObjects.OCRBillPayImageReply;
import com.dalvano.MobileBanking.JsonObjects.OCRBillPayImageRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.RenbeDex.RenbeDexUtilities;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPay;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;
import java.util.Arrays;

import org.jhfcu.MobileBanking.R;

/**
 * Bill pay home: the member's payees, the way to payment activity, adding a payee and paying a
 * bill from a photo. Tapping a payee opens its details.
 */
public class FragmentBillPay extends BaseFragment implements AdapterView.OnItemClickListener, View.OnClickListener
{
    /**
     * Carried by each BillPayCallback so that one callback class can tell which reply it is
     * handling and which notice and failure path to use.
     */
    public enum RequestType
    {
        StatusRequest,
        OCRBillPayRequest
    }

    /** Bill pay action (legacy request type 7) that returns the bill payer, payees and configuration. */
    static final String ACTION_STATUS = "1";
    /** Bill pay action that reads a photographed bill. */
    static final String ACTION_PHOTO_BILL_PAY = "24";

    /**
     * Null until the first status reply arrives; onActivityCreated reads null as "not loaded yet".
     * After a reply it is never null, since a missing payee array becomes an empty list.
     */
    ArrayList<BillPayerPayee> payees;
    /**
     * Only the first configuration in the reply; null when the reply has none, which hides both
     * the add-payee and the photo buttons.
     */
    BillPayConfiguration configuration;

    /**
     * Attaches the BillPay feature object to the new fragment before it is shown.
     */
    public static FragmentBillPay newInstance()
    {
        FragmentBillPay fragment = new FragmentBillPay();
        fragment.feature = new BillPay();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_billpay);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        rootView.findViewById(R.id.BillPay_PaymentActivityButton).setOnClickListener(this);
        rootView.findViewById(R.id.BillPay_PendingPaymentsButton).setOnClickListener(this);
        rootView.findViewById(R.id.BillPay_PaymentHistoryButton).setOnClickListener(this);
        rootView.findViewById(R.id.BillPay_AddPayeeButton).setOnClickListener(this);
        rootView.findViewById(R.id.BillPay_PhotoBillPayButton).setOnClickListener(this);
        ((ListView) rootView.findViewById(R.id.BillPay_Payees)).setOnItemClickListener(this);

        // Payees already loaded are shown again without a new request.
        if (payees == null)
            sendRequest(RequestType.StatusRequest, null);
        else
            showPayees();
    }

    /**
     * The legacy hub offers pending payments and history; this one offers payment activity and
     * adding a payee.
     */
    boolean isLegacy()
    {
        return false;
    }

    void showPayee(BillPayerPayee payee)
    {
        navigateTo(PayeeDetailsFragment.newInstance(payee), true);
    }

    void payFromPhoto(BillPayerPayee payee, OCRBillPayImageReply ocrReply)
    {
        navigateTo(FragmentBillPayMakePayment.newInstance(payee, ocrReply), true);
    }

    final void showPayees()
    {
        // Example: on the legacy hub, payment activity is hidden and pending payments and history
        // are shown; here it is the reverse.
        boolean legacy = isLegacy();
        rootView.findViewById(R.id.BillPay_PaymentActivityButton).setVisibility(legacy ? View.GONE : View.VISIBLE);
        rootView.findViewById(R.id.BillPay_PendingPaymentsButton).setVisibility(legacy ? View.VISIBLE : View.GONE);
        rootView.findViewById(R.id.BillPay_PaymentHistoryButton).setVisibility(legacy ? View.VISIBLE : View.GONE);
        // Adding a payee needs three things: a hub that is not legacy, a loaded configuration and
        // addPayeeEnabled. A null configuration hides the button.
        boolean addPayee = !legacy && configuration != null && configuration.addPayeeEnabled();
        rootView.findViewById(R.id.BillPay_AddPayeeButton).setVisibility(addPayee ? View.VISIBLE : View.GONE);
        // Photo bill pay depends only on the configuration, so it can show on the legacy hub too.
        boolean photo = configuration != null && configuration.photoBillPayEnabled();
        rootView.findViewById(R.id.BillPay_PhotoBillPayButton).setVisibility(photo ? View.VISIBLE : View.GONE);

        TextView status = (TextView) rootView.findViewById(R.id.BillPay_Status);
        // Needs payees to be non-null, which holds because this runs only after a status reply or
        // when payees was already set.
        status.setText(payees.isEmpty() ? StringResource.BillPay_NoPayees.getResourceValue() : StringResource.BillPay_PayeesSectionTitle.getResourceValue());

        ListView list = (ListView) rootView.findViewById(R.id.BillPay_Payees);
        // A new adapter is built on each call, so the list always reflects the current payees.
        list.setAdapter(new BillPayPayeeAdapter(activity, payees));
    }

    final void sendRequest(RequestType type, String image)
    {
        // Status requests ignore the image argument; any other type builds the photo request from
        // it.
        Request request = type == RequestType.StatusRequest ? newRequest(ACTION_STATUS) : photoRequest(image);
        // The callback is built with the type so that the reply is routed back through handleReply
        // to the matching branch.
        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new BillPayCallback(type));
    }

    /** A bill pay request (legacy request type 7) for the chosen bill pay account. */
    static Request newRequest(String action)
    {
        // Uses SessionState.billPayAccountIdentifier, so the bill pay account must already be
        // chosen in the session. Shared with FragmentBillPayAddPayee, which passes its own action
        // code.
        Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 7;
        request.BillPayRequest = new BillPayRequest();
        request.BillPayRequest.ActionToTake = action;
        request.BillPayRequest.BillPayAccountIdentifier = SessionState.billPayAccountIdentifier;
        return request;
    }

    /** The request that reads a photographed bill (the photo in Base64). */
    static Request photoRequest(String image)
    {
        // Builds on the same type-7 request and adds the image block under action 24.
        Request request = newRequest(ACTION_PHOTO_BILL_PAY);
        request.BillPayRequest.OCRBillPayImageRequest = new OCRBillPayImageRequest();
        request.BillPayRequest.OCRBillPayImageRequest.OCRBillPayImage = image;
        request.BillPayRequest.OCRBillPayImageRequest.IsGoodQuality = "T";
        // The amount due and payee fields go out empty. Only the image and the quality flag carry
        // values.
        request.BillPayRequest.OCRBillPayImageRequest.AmountDue = "";
        request.BillPayRequest.OCRBillPayImageRequest.PayorRecipient = "";
        return request;
    }

    /**
     * The photo that the capture started by startPhotoCapture (request code 3) returned, in
     * Base64; null when there is none (a missing photo is told to the member).
     */
    static String capturedPhoto(Activity activity, int requestCode, int resultCode, Intent data)
    {
        // Results for other request codes and cancelled captures return null without a message, so
        // callers simply send nothing.
        if (requestCode != 3 || resultCode != Activity.RESULT_OK)
            return null;

        // A null intent is treated the same as a missing or empty picture extra.
        byte[] picture = data == null ? null : data.getByteArrayExtra("com.lanlazo.renbedex.PICTURE");
        if (picture == null || picture.length == 0) {
            DialogHelper.showMessage(StringResource.BillPay_PayBillByPhoto_Error_NoPhoto.getResourceValue(), activity);
            return null;
        }
        // NO_WRAP keeps the Base64 text on one line, without the line breaks the default flag
        // would insert.
        return Base64.encodeToString(picture, Base64.NO_WRAP);
    }

    final void handleReply(RequestType type, BillPayReply reply)
    {
        switch (type)
        {
            case StatusRequest:
                // Copied into a mutable ArrayList. A null payee array becomes an empty list, so
                // showPayees and showMatches can always iterate it.
                payees = reply.BillPayerPayee == null ? new ArrayList<BillPayerPayee>() : new ArrayList<>(Arrays.asList(reply.BillPayerPayee));
                // Only index 0 is used. A null or empty configuration array leaves configuration
                // null.
                configuration = reply.BillPayConfiguration == null || reply.BillPayConfiguration.length == 0 ? null : reply.BillPayConfiguration[0];
                showPayees();
                break;
            case OCRBillPayRequest:
                // A reply without a first OCR result ends the photo flow with a message, and the
                // member stays on the hub.
                if (reply.OCRBillPayImageReply == null || reply.OCRBillPayImageReply.length == 0 || reply.OCRBillPayImageReply[0] == null) {
                    DialogHelper.showMessage(StringResource.BillPay_PayBillByPhoto_Error_EmptyReply.getResourceValue(), activity);
                    return;
                }
                showMatches(reply.OCRBillPayImageReply[0]);
                break;
        }
    }

    /**
     * Payees whose name or account number matches the photographed bill. One match opens the
     * payment at once; several are offered in a list.
     */
    private void showMatches(final OCRBillPayImageReply ocrReply)
    {
        final ArrayList<BillPayerPayee> matches = new ArrayList<>();
        for (BillPayerPayee payee : payees) {
            // The name is compared without regard to case against both the payee's name and its
            // display text. Example: "city water" matches "City Water".
            boolean nameMatches = ocrReply.PayeeName != null && (ocrReply.PayeeName.equalsIgnoreCase(payee.NameOfPayee) || ocrReply.PayeeName.equalsIgnoreCase(payee.PayeeText));
            // The account number must match exactly. An empty number read from the photo matches
            // nothing, so it cannot pair with payees that have no account number.
            boolean accountMatches = ocrReply.AccountNumber != null && !ocrReply.AccountNumber.isEmpty() && ocrReply.AccountNumber.equals(payee.AccountNumber);
            if (nameMatches || accountMatches)
                matches.add(payee);
        }

        if (matches.isEmpty()) {
            DialogHelper.showMessage(StringResource.BillPay_PayBillByPhoto_Error_NoMatchingPayees.getResourceValue(), activity);
        } else if (matches.size() == 1) {
            payFromPhoto(matches.get(0), ocrReply);
        } else {
            // The labels come from PayeeText in the same order as matches, so the tapped index
            // selects the same payee in onClick.
            String[] names = new String[matches.size()];
            for (int i = 0; i < names.length; i++)
                names[i] = matches.get(i).PayeeText;
            new AlertDialog.Builder(activity)
                    .setTitle(StringResource.BillPayMatches_Title.getResourceValue())
                    .setItems(names, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // which is the position of the tapped label, so it indexes matches
                            // directly.
                            payFromPhoto(matches.get(which), ocrReply);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // super runs first. capturedPhoto then filters out results that are not the photo capture.
        super.onActivityResult(requestCode, resultCode, data);
        String photo = capturedPhoto(activity, requestCode, resultCode, data);
        if (photo != null)
            sendRequest(RequestType.OCRBillPayRequest, photo);
    }

    @Override
    public void onClick(View view)
    {
        // Each button leads to its own screen. Only the photo button stays on the hub and starts a
        // capture, whose result comes back in onActivityResult.
        switch (view.getId())
        {
            case R.id.BillPay_PaymentActivityButton:
                navigateTo(FragmentBillPayPaymentActivity.newInstance(), true);
                break;
            case R.id.BillPay_PendingPaymentsButton:
                navigateTo(FragmentBillPayPaymentActivityLegacy.createInstance(FragmentBillPayPaymentActivityLegacy.PaymentActivityType.PendingPayments), true);
                break;
            case R.id.BillPay_PaymentHistoryButton:
                navigateTo(FragmentBillPayPaymentActivityLegacy.createInstance(FragmentBillPayPaymentActivityLegacy.PaymentActivityType.PaymentHistory), true);
                break;
            case R.id.BillPay_AddPayeeButton:
                navigateTo(FragmentBillPayAddPayee.newInstance(), true);
                break;
            case R.id.BillPay_PhotoBillPayButton:
                startPhotoCapture(RenbeDexUtilities.PhotoType.Remittance);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The adapter was built from payees, so each item is a BillPayerPayee.
        showPayee((BillPayerPayee) parent.getItemAtPosition(position));
    }

    /**
     * One instance per request. requestType decides the notice text, the handleReply branch and
     * how a failure is shown.
     */
    private class BillPayCallback extends ServiceCallback<Reply>
    {
        private final RequestType requestType;

        BillPayCallback(RequestType requestType)
        {
            this.requestType = requestType;
        }

        @Override
        public void onStart()
        {
            showNotice(requestType == RequestType.StatusRequest
                    ? StringResource.Misc_Loading.getResourceValue()
                    : StringResource.BillPay_ProcessingImage.getResourceValue());
        }

        @Override
        public void onSuccess(Reply reply)
        {
            // The progress notice is dismissed before any outcome, including the empty reply path
            // that goes on to onFailure.
            dismissProgress();
            // A missing reply, a missing array, an empty array or a null first element are all
            // reported through onFailure(null) as an unknown error.
            if (reply == null || reply.BillPayReply == null || reply.BillPayReply.length == 0 || reply.BillPayReply[0] == null) {
                onFailure(null);
                return;
            }
            handleReply(requestType, reply.BillPayReply[0]);
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();
            // A null message, including the one from onSuccess, is replaced by the generic
            // unknown-error text.
            if (message == null)
                message = StringResource.CommonError_UnknownError.getResourceValue();
            // A failed status load leaves the hub, since it has no payees to show, and opens the
            // feature fragment with the message. A failed photo read only shows a dialog, and the
            // loaded payees stay on screen.
            if (requestType == RequestType.StatusRequest) {
                navigateBack(false);
                showFeatureFragment(message, true);
            } else {
                DialogHelper.showMessage(message, activity);
            }
        }
    }
}
