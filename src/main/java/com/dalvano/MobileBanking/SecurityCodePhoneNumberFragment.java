/*
 * Lets the member pick one of the phone numbers on their profile and have a security code sent to
 * it, optionally as a voice call. On creation it reads the request type and an optional earlier
 * send result from the arguments. It then fetches the phone numbers and fills a RecyclerView whose
 * rows report back through SmsPhoneNumberCallback. showDeliveryOptions hands a chosen number to a
 * delivery-options dialog. sendSecurityCode posts the number, request type and voice flag.
 * SendSecurityCodeCallback then confirms and logs out, navigates back, or shows an error,
 * depending on the request type.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Adapters.SmsSecurityCodePhoneNumberAdapter;
import com.dalvano.MobileBanking.Data.Models.SecurityCodePhoneNumber;
import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SelectSMSPhoneNumber;
import com.dalvano.MobileBanking.Services.Models.GetMemberPhoneNumbersResponse;
import com.dalvano.MobileBanking.Services.Models.SendSMSSecurityCodeResponse;
import com.dalvano.MobileBanking.Services.Models.SendSmsSecurityCodeRequest;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.util.ArrayList;

import org.jhfcu.MobileBanking.R;

/**
 * Gets a list of available phone numbers on the member's profile
 *  for use in sending a sms security code.
 */
public class SecurityCodePhoneNumberFragment extends BaseFragment {

    // region Access Modifiers
    private SecurityCodeRequestType requestType;
    /**
     * Earlier send result taken from the arguments; when present, each successful new send copies
     * its request id into this object.
     */
    private SendSMSSecurityCodeResponse securityCodeResponse;

    /**
     * Filled by GetPhoneNumbersCallback; when null or empty the list is never given an adapter.
     */
    private ArrayList<SecurityCodePhoneNumber> phoneNumbers;
    // endregion


    // region Lifecycle
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (this.getArguments() != null) {
            // The keys must match those written by the three-argument newInstance; getParcelable
            // yields null when no earlier send result was supplied.
            requestType = (SecurityCodeRequestType) this.getArguments().getSerializable("SecurityCodeRequestType");
            securityCodeResponse = this.getArguments().getParcelable("SecurityCodeResponse");
        }

        // A missing request type fails here, before any network call, because the request body and
        // the success switch both use it.
        if (requestType == null)
            throw new IllegalArgumentException("Missing ARG_SECURITY_CODE_REQUEST_TYPE bundle argument. Please provide a security code request type.");

        // Loading starts only after the argument check, so both service callbacks can rely on
        // requestType being set.
        loadPhoneNumbers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_sms_phone_number_selection);
    }
    // endregion


    /**
     * Sends a security code to the destination address.
     * @param phoneNumber The destination address.
     * @param sendVoiceMessage Should an voice be played on the destination device.
     */
    final void sendSecurityCode(String phoneNumber, boolean sendVoiceMessage) {
        String url = getString(R.string.WebApi_PostSendSecurityCode);

        SendSmsSecurityCodeRequest requestBody = new SendSmsSecurityCodeRequest();
        requestBody.setPhoneNumber(phoneNumber);
        requestBody.setRequestType(requestType);
        requestBody.setShouldSendVoiceMessage(sendVoiceMessage);

        // The reply arrives in SendSecurityCodeCallback, which reads requestType and
        // securityCodeResponse from this fragment.
        MobileBankingConnector.getInstance(activity).getService()
                .post(activity,
                        url,
                        SendSMSSecurityCodeResponse.class,
                        requestBody,
                        new SendSecurityCodeCallback());
    }

    /**
     * Shows the dialog which allows the user to choose
     *  the delivery type for the security code.
     * @param phoneNumber The phone number for this request.
     */
    final void showDeliveryOptions(String phoneNumber) {
        // The phone number travels inside SecurityCodeDeliveryCallback rather than the dialog, and
        // the dialog is tagged SelectSecurityCodeDeliveryOption in the fragment manager.
        DialogFragmentSecurityCodeDeliveryOptions.create(new SecurityCodeDeliveryCallback(this, phoneNumber))
                .show(getFragmentManager(), "SelectSecurityCodeDeliveryOption");
    }


    // region Helpers
    /**
     * Loads the collection of phone numbers for this user.
     */
    private void loadPhoneNumbers() {
        String url = activity.getString(R.string.WebApi_GetMemberPhoneNumbers);

        MobileBankingConnector.getInstance(activity).getService()
                .get(activity,
                        url,
                        GetMemberPhoneNumbersResponse.class,
                        new GetPhoneNumbersCallback());
    }

    /**
     * Displays the collection of phone numbers.
     */
    private void populatePhoneNumbers() {
        // With no numbers the RecyclerView gets no adapter and stays empty; no message is shown
        // from here.
        if (phoneNumbers == null || phoneNumbers.isEmpty())
            return;

        // Row taps are routed to SmsPhoneNumberCallback, which holds a reference to this fragment.
        SmsSecurityCodePhoneNumberAdapter adapter = new SmsSecurityCodePhoneNumberAdapter(activity, phoneNumbers, new SmsPhoneNumberCallback(this));
        RecyclerView listView = rootView.findViewById(R.id.SmsSecurityCode_PhoneNumbers);
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(adapter);
    }
    // endregion

    // region Factory
    public static SecurityCodePhoneNumberFragment newInstance(Context context, SecurityCodeRequestType requestType) {
        // Passes no earlier send result, so securityCodeResponse stays null and no request id is
        // copied after sending.
        return newInstance(context, requestType, null);
    }

    public static SecurityCodePhoneNumberFragment newInstance(Context context, SecurityCodeRequestType requestType, SendSMSSecurityCodeResponse existingSendResult) {
        SecurityCodePhoneNumberFragment fragment = new SecurityCodePhoneNumberFragment();
        fragment.feature = new SelectSMSPhoneNumber(context);

        Bundle args = new Bundle();
        // These keys are the ones onActivityCreated reads; renaming one side alone breaks argument
        // loading.
        args.putSerializable("SecurityCodeRequestType", requestType);
        args.putParcelable("SecurityCodeResponse", existingSendResult);
        fragment.setArguments(args);
        return fragment;
    }
    // endregion


    // region Inner
    /**
     * Handles the callback when the system is finishing sending the security code to the destination.
     */
    class SendSecurityCodeCallback extends ServiceCallback<SendSMSSecurityCodeResponse> {
        /**
         * Created in sendSecurityCode; being an inner class, it reads the fragment's requestType
         * and securityCodeResponse directly.
         */
        private SendSecurityCodeCallback() {}

        @Override
        public void onStart() {
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(SendSMSSecurityCodeResponse result) {
            // A null body and a body reporting failure are both treated like a transport error, so
            // the generic failed-to-send text is shown.
            if (result == null || !result.isSuccessful()) {
                this.onFailure(null);
                return;
            }

            // Writes the new request id into the earlier result object passed in through the
            // arguments, so anything holding that object sees the latest id.
            if (securityCodeResponse != null)
                securityCodeResponse.setRequestId(result.getRequestId());

            dismissProgress();
            // For the two forgot-credential flows a confirmation is shown and the session is
            // logged out; an unrecognized-device request goes back; any other type only dismisses
            // progress and stays on this screen.
            switch (requestType) {
                case ForgotPasswordMobile:
                    DialogHelper.showConfirmation(context, StringResource.ForgotPassword_Success.getResourceValue());
                    activity.logoutWithMessage(null);
                    return;
                case ForgotUsernameMobile:
                    DialogHelper.showConfirmation(context, StringResource.ForgotUsername_SuccessMessage.getResourceValue());
                    activity.logoutWithMessage(null);
                    return;
                case UnrecognizedDeviceMobile:
                    navigateBack(false);
                    return;

                default:
                    break;
            }
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            // Null arrives both from an unsuccessful response body and from an error that came
            // without text.
            if (errorMessage == null)
                errorMessage = StringResource.SmsDeviceSelection_Error_FailedToSend.getResourceValue();

            // The dialog's button is handled by DialogNegativeListener, which is given this
            // callback.
            DialogHelper.showConfirmationWithListener(activity, errorMessage, new DialogNegativeListener(this));
        }
    }

    /**
     * Handles the callback when the system is retrieving the collection of available phone numbers.
     */
    private class GetPhoneNumbersCallback extends ServiceCallback<GetMemberPhoneNumbersResponse> {
        @Override
        public void onStart() {
            showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess(GetMemberPhoneNumbersResponse result) {
            // A null body is routed to onFailure, which shows the retrieval error and leaves the
            // screen.
            if (result == null) {
                this.onFailure(null);
                return;
            }

            phoneNumbers = result.getPhoneNumbers();
            populatePhoneNumbers();
            // Progress is dismissed only after the list is populated, so the loading notice covers
            // the adapter setup.
            dismissProgress();
        }

        @Override
        public void onFailure(String errorMessage) {
            dismissProgress();
            // Every failure shows the same fixed retrieval-error text, whatever message arrived,
            // and then navigates back.
            DialogHelper.showMessage(StringResource.SmsDeviceSelection_Error_RetrieveDeliveryAddress.getResourceValue(), activity);
            navigateBack(false);
        }
    }
    // endregion
}
