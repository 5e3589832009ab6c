/*
 * A form that adds a bill pay payee. It binds the text inputs and the state picker when the
 * activity is created, checks the name and, if the configuration asks for it, the account number,
 * and then sends an add-payee request built on FragmentBillPay.newRequest. A photo of a bill can
 * pre-fill the form: the capture result goes through FragmentBillPay.capturedPhoto and
 * photoRequest, and the OCR reply is copied into the inputs by applyPhoto. One callback class
 * serves both requests, and its photo flag selects the notice and how the reply is used.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.JsonObjects.BillPayAddPayeeRequest;
import com.dalvano.MobileBanking.JsonObjects.BillPayReply;
import com.dalvano.MobileBanking.JsonObjects.OCRBillPayImageReply;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.BillPayAddPayee;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Form that adds a payee to bill pay. The fields can be filled from a photo of a bill; the state
 * is picked from a list.
 */
public class FragmentBillPayAddPayee extends BaseFragment implements View.OnClickListener
{
    /** Bill pay action (legacy request type 7) that adds a payee. */
    static final String ACTION_ADD_PAYEE = "19";

    /**
     * Bound in onActivityCreated. submitPayee and applyPhoto use them, so neither may run before
     * the views exist.
     */
    EditText nameInput, nicknameInput, accountNumberInput, phoneInput, address1Input, address2Input, cityInput, zipInput;
    /**
     * A TextView rather than an EditText, because the state is set by the selector dialog or by
     * the photo, not typed.
     */
    TextView stateInput;

    public static FragmentBillPayAddPayee newInstance()
    {
        FragmentBillPayAddPayee fragment = new FragmentBillPayAddPayee();
        fragment.feature = new BillPayAddPayee();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_billpay_add_payee);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Each input gets its placeholder from the string resources rather than from the layout.
        nameInput = bindInput(R.id.BillPay_AddPayee_Name, StringResource.Form_NamePlaceholder);
        nicknameInput = bindInput(R.id.BillPay_AddPayee_Nickname, StringResource.Form_NicknamePlaceholder);
        accountNumberInput = bindInput(R.id.BillPay_AddPayee_AccountNumber, StringResource.Form_AccountNumberPlaceholder);
        phoneInput = bindInput(R.id.BillPay_AddPayee_Phone, StringResource.Form_PhonePlaceholder);
        address1Input = bindInput(R.id.BillPay_AddPayee_Address1, StringResource.Form_Address1Placeholder);
        address2Input = bindInput(R.id.BillPay_AddPayee_Address2, StringResource.Form_Address2Placeholder);
        cityInput = bindInput(R.id.BillPay_AddPayee_City, StringResource.Form_CityPlaceholder);
        zipInput = bindInput(R.id.BillPay_AddPayee_Zip, StringResource.Form_ZipCodePlaceholder);
        stateInput = (TextView) rootView.findViewById(R.id.BillPay_AddPayee_State);
        stateInput.setHint(StringResource.Form_StatePlaceholder.getResourceValue());
        stateInput.setOnClickListener(this);

        TextView takePhoto = (TextView) rootView.findViewById(R.id.BillPay_AddPayee_TakePhoto);
        takePhoto.setText(StringResource.BillPay_AddPayee_TakePhoto.getResourceValue());
        takePhoto.setOnClickListener(this);
        TextView submit = (TextView) rootView.findViewById(R.id.BillPay_AddPayee_Submit);
        submit.setText(StringResource.Misc_Submit.getResourceValue());
        submit.setOnClickListener(this);
    }

    /**
     * Looks the view up in rootView and sets its hint. The id must belong to an EditText, or the
     * cast fails.
     */
    private EditText bindInput(int id, StringResource hint)
    {
        EditText input = (EditText) rootView.findViewById(id);
        input.setHint(hint.getResourceValue());
        return input;
    }

    /**
     * Trimmed, so text made only of spaces counts as empty in validation and is sent as "".
     */
    private static String text(TextView view)
    {
        return view.getText().toString().trim();
    }

    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.BillPay_AddPayee_State:
                // The selector is given a callback built with this fragment, and it is shown under
                // the tag "states".
                DialogFragmentSelectorStates.newInstance(new BillPayPayeeSelectorCallback(this)).show(getFragmentManager(), "states");
                break;
            case R.id.BillPay_AddPayee_TakePhoto:
                // The capture is posted to this thread's queue instead of running inside the click
                // handler.
                new Handler().post(new PhotoCaptureRunnable(this));
                break;
            case R.id.BillPay_AddPayee_Submit:
                submitPayee();
                break;
        }
    }

    final void submitPayee()
    {
        // The name is always required.
        if (text(nameInput).isEmpty()) {
            DialogHelper.showMessage(StringResource.Form_NameValidationError.getResourceValue(), activity);
            return;
        }
        // The account number is required only when the BillPayAddPayee configuration exists and
        // says so. A null configuration lets an empty account number through.
        if (text(accountNumberInput).isEmpty() && BillPayAddPayee.getConfig() != null && BillPayAddPayee.getConfig().isAccountNumberRequired()) {
            DialogHelper.showMessage(StringResource.Form_AccountNumberValidationError.getResourceValue(), activity);
            return;
        }

        // Action 19 on the same type-7 request and bill pay account that the hub uses.
        Request request = FragmentBillPay.newRequest(ACTION_ADD_PAYEE);
        BillPayAddPayeeRequest payee = new BillPayAddPayeeRequest();
        payee.PayeeName = text(nameInput);
        payee.Nickname = text(nicknameInput);
        payee.AccountNumber = text(accountNumberInput);
        payee.Phone1 = text(phoneInput);
        payee.Address1 = text(address1Input);
        payee.Address2 = text(address2Input);
        payee.City = text(cityInput);
        // Empty when no state was picked or read from a photo. The state is not validated.
        payee.State = text(stateInput);
        payee.Zip = text(zipInput);
        request.BillPayRequest.BillPayAddPayeeRequest = payee;

        // false selects the add-payee handling in the callback: a success message and a reload of
        // the hub.
        MobileBankingConnector.getInstance(activity).getService().sendRequest(request, new AddPayeeCallback(false));
    }

    /**
     * Fills the form with what was read from the photographed bill; fields not read stay as typed.
     */
    final void applyPhoto(OCRBillPayImageReply ocr)
    {
        // The nickname and phone are never filled from the photo. Every other field is replaced
        // only when the photo supplied a value for it.
        fill(nameInput, ocr.PayeeName);
        fill(accountNumberInput, ocr.AccountNumber);
        fill(address1Input, ocr.PayeeAddress1);
        fill(address2Input, ocr.PayeeAddress2);
        fill(cityInput, ocr.PayeeCity);
        fill(stateInput, ocr.PayeeState);
        fill(zipInput, ocr.PayeeZIP);
        // The member is asked to review the form. Nothing is submitted automatically after a
        // photo.
        DialogHelper.showMessage(StringResource.BillPay_AddPayee_ReviewInformation.getResourceValue(), activity);
    }

    private static void fill(TextView view, String value)
    {
        // Null or empty values leave what the member typed. Example: a read with no city keeps the
        // typed city.
        if (value != null && !value.isEmpty())
            view.setText(value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses the same capture filtering as the hub, so other request codes and cancelled
        // captures send nothing.
        String photo = FragmentBillPay.capturedPhoto(activity, requestCode, resultCode, data);
        if (photo != null)
            MobileBankingConnector.getInstance(activity).getService().sendRequest(FragmentBillPay.photoRequest(photo), new AddPayeeCallback(true));
    }

    private class AddPayeeCallback extends ServiceCallback<Reply>
    {
        /**
         * True for the OCR request and false for the add-payee request. It picks the notice text
         * and the branch taken in onSuccess.
         */
        private final boolean photo;

        AddPayeeCallback(boolean photo)
        {
            this.photo = photo;
        }

        @Override
        public void onStart()
        {
            // The notice reads as processing the photo or as submitting, depending on the flag.
            showNotice(photo ? StringResource.BillPay_AddPayee_ProcessingPhoto.getResourceValue() : StringResource.Misc_Submitting.getResourceValue());
        }

        @Override
        public void onSuccess(Reply reply)
        {
            dismissProgress();
            // A missing reply, a missing array or an empty array all give null, which is then
            // reported as an unknown error.
            BillPayReply billPayReply = reply == null || reply.BillPayReply == null || reply.BillPayReply.length == 0 ? null : reply.BillPayReply[0];
            if (billPayReply == null) {
                onFailure(null);
            } else if (!photo) {
                DialogHelper.showMessage(StringResource.BillPay_AddPayee_PayeeSuccessfullyAdded.getResourceValue(), activity);
                // The hub is opened again so that it lists the new payee.
                navigateBack(true);
                // false is passed here, while the navigateBack call before it passes true.
                navigateTo(FragmentBillPay.newInstance(), false);
            } else if (billPayReply.OCRBillPayImageReply == null || billPayReply.OCRBillPayImageReply.length == 0 || billPayReply.OCRBillPayImageReply[0] == null) {
                DialogHelper.showMessage(StringResource.BillPay_PayBillByPhoto_Error_EmptyReply.getResourceValue(), activity);
            } else {
                applyPhoto(billPayReply.OCRBillPayImageReply[0]);
            }
        }

        @Override
        public void onFailure(String message)
        {
            dismissProgress();
            // Both request kinds report failure the same way, and the form stays open.
            DialogHelper.showMessage(message == null ? StringResource.CommonError_UnknownError.getResourceValue() : message, activity);
        }
    }
}
