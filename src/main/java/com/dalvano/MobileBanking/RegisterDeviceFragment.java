/*
 * Collects a security code, and a username when none was passed in, to register this device. It
 * sends them to the web service and moves to the next login steps on success. newInstance stores
 * the authentication action, username and email as arguments, and onActivityCreated reads them
 * back and builds the form. If SMS phone selection is enabled and no request id exists yet, it
 * first routes to SecurityCodePhoneNumberFragment with a shared response object instead. The
 * submit button leads to submitForm, which validates; requestRegistration then posts the request
 * and onReplyReceived decides the outcome.
 */
package com.dalvano.MobileBanking;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;
import com.dalvano.MobileBanking.JsonObjects.RegisterDeviceRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthUsername;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SelectSMSPhoneNumber;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.SendSMSSecurityCodeResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.Date;

import org.jhfcu.MobileBanking.R;

public class RegisterDeviceFragment extends BaseFragment implements View.OnClickListener {
    private AuthenticationAction authenticationAction;
    private String deviceCode;
    private String email;
    /**
     * Set only by newInstance and not kept in the arguments; read when the SMS step comes back
     * without a request id.
     */
    private boolean isRetry;
    /**
     * When registration began; carried across recreation through the saved bundle.
     */
    private Date activationStartTime;
    private EditText usernameInput;
    private EditText securityCodeInput;
    /**
     * Created here and passed to SecurityCodePhoneNumberFragment; its request id decides whether
     * this fragment shows the form.
     */
    private SendSMSSecurityCodeResponse sendSmsResponse;
    /**
     * True when no username was passed in, so the user must type one.
     */
    private boolean usernameRequired;
    /**
     * Sent as AccountNumberOrAlias; it comes from the arguments, or from the input when
     * usernameRequired.
     */
    private String username;

    /**
     * isRetry goes straight into the field; the other three values go into the arguments bundle
     * under the keys onActivityCreated reads back.
     */
    public static RegisterDeviceFragment newInstance(final AuthenticationAction authenticationAction, final String username, final String email, final boolean isRetry) {
        final RegisterDeviceFragment fragment = new RegisterDeviceFragment();
        fragment.isRetry = isRetry;
        fragment.feature = new AuthUsername();
        final Bundle arguments = new Bundle();
        arguments.putParcelable("AuthenticationAction", authenticationAction);
        arguments.putString("Username", username);
        arguments.putString("Email", email);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Checks the username first, only when it is required, and then the security code. The first
     * empty one shows a toast and returns, so no request is sent. Only an empty string fails; text
     * is stored as typed, not trimmed.
     */
    final void submitForm() {
        if (this.usernameRequired) {
            final String username = this.usernameInput.getText().toString();
            if (username.isEmpty()) {
                Toast.makeText(this.activity, StringResource.Form_UsernameValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
                return;
            }
            this.username = username;
        }
        final String deviceCode = this.securityCodeInput.getText().toString();
        if (deviceCode.isEmpty()) {
            Toast.makeText(this.activity, StringResource.Form_SecurityCodeValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }
        this.deviceCode = deviceCode;
        this.requestRegistration();
    }

    /**
     * Pops this fragment first, then marks the action as passed before handing it to
     * NextLoginStepsFragment.createForAction.
     */
    private void onAuthenticated() {
        this.navigateBack(true);
        this.authenticationAction.setDidPass(true);
        this.navigateTo(NextLoginStepsFragment.createForAction(this.authenticationAction), false);
    }

    /**
     * Needs usernameRequired and email already set, which onActivityCreated does before calling
     * this.
     */
    private void setupViews() {
        final View credentialsContainer = this.rootView.findViewById(R.id.Register_CredentialsContainer);
        if (credentialsContainer != null) {
            // The container is optional in the layout; setElevation exists only from API 21, so
            // older versions get a card drawable instead.
            if (Build.VERSION.SDK_INT >= 21) {
                credentialsContainer.setBackgroundColor(-1);
                credentialsContainer.setElevation(6.0f);
            }
            else {
                credentialsContainer.setBackgroundResource(R.drawable.card_background);
            }
        }
        final TextView textView = (TextView)this.rootView.findViewById(R.id.Register_textInstructions);
        // With an email the instructions name it; a null or empty email gets the no-email text.
        if (this.email != null && !this.email.isEmpty()) {
            textView.setText(StringResource.RegisterDevice_EmailSentInstructions.getResourceValue(this.email));
        }
        else {
            textView.setText(StringResource.RegisterDevice_NoEmailSent.getResourceValue());
        }
        final LinearLayout usernameLayout = (LinearLayout)this.rootView.findViewById(R.id.Register_Username);
        // Both input rows share one item layout: its label is hidden and the group header carries
        // the field name.
        usernameLayout.findViewById(R.id.LISI_Label).setVisibility(View.GONE);
        this.usernameInput = (EditText)usernameLayout.findViewById(R.id.LISI_Input);
        // The username row is shown only when no username came in; its header and hint use the
        // same text.
        if (this.usernameRequired) {
            final TextView groupHeader = (TextView)usernameLayout.findViewById(R.id.LISGH_GroupHeader);
            final String resourceValue = StringResource.Form_Username.getResourceValue();
            groupHeader.setText(resourceValue);
            this.usernameInput.setHint(resourceValue);
            usernameLayout.setVisibility(View.VISIBLE);
        }
        else {
            usernameLayout.setVisibility(View.GONE);
        }
        final LinearLayout securityKeyLayout = (LinearLayout)this.rootView.findViewById(R.id.Register_SecurityKey);
        securityKeyLayout.findViewById(R.id.LISI_Label).setVisibility(View.GONE);
        ((TextView)securityKeyLayout.findViewById(R.id.LISGH_GroupHeader)).setText(StringResource.Form_SecurityCode.getResourceValue());
        this.securityCodeInput = (EditText)securityKeyLayout.findViewById(R.id.LISI_Input);
        this.securityCodeInput.setHint(StringResource.Form_SecurityCodePlaceholder.getResourceValue());
        this.securityCodeInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.securityCodeInput.setOnEditorActionListener(new RegisterDeviceEditorDoneListener(this));
        // Both inputs get the secure keyboard, even a hidden username input; onDestroy releases
        // both under the same check.
        if (AppShieldCommander.isSecureKeyboardEnabled()) {
            AppShieldCommander.enableSecureKeyboard(this.securityCodeInput);
            AppShieldCommander.enableSecureKeyboard(this.usernameInput);
        }
        final Button button = (Button)this.rootView.findViewById(R.id.Register_btnRegisterDevice);
        button.setText(StringResource.Misc_Submit.getResourceValue());
        button.setOnClickListener(this);
    }

    /**
     * Builds request type 3 for AppConfig.webServiceUrl from the validated username and code plus
     * the stored device GUID.
     */
    private void requestRegistration() {
        final Request request = new Request(AppConfig.webServiceUrl);
        request.RequestType = 3;
        request.RegisterDeviceRequest = new RegisterDeviceRequest();
        request.RegisterDeviceRequest.AccountNumberOrAlias = this.username;
        request.RegisterDeviceRequest.DeviceCode = this.deviceCode;
        request.RegisterDeviceRequest.DeviceGuid = AppPreferences.getDeviceGuid(this.activity);
        // The fragment is passed only through a WeakReference, so the pending request holds no
        // strong reference to it; the reply arrives in onReplyReceived.
        this.requester.execute2(this.activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this), StringResource.Misc_Authorizing.getResourceValue());
    }

    /**
     * A non-empty server ErrorMessage wins over Status, so a reply with Status 1 and error text
     * only shows the text. Status 1 alone authenticates; a null reply or any other status shows
     * the generic security-code error.
     */
    @Override
    public void onReplyReceived(final Reply reply) {
        if (reply != null && reply.ErrorMessage != null && !reply.ErrorMessage.isEmpty()) {
            DialogHelper.showMessage(reply.ErrorMessage, this.activity);
            return;
        }
        if (reply != null && reply.Status == 1) {
            this.onAuthenticated();
            return;
        }
        DialogHelper.showMessage(StringResource.RegisterDevice_Error_AuthenticateSecurityCode.getResourceValue(), this.activity);
    }


    @Override
    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        // This SMS branch runs while the feature is on and no request id exists. On the first call
        // there is no response object, so one is created, the phone picker opens and the method
        // returns. On a later call the object exists but still has no request id: a retry logs
        // out, and otherwise the fragment navigates back.
        if (SelectSMSPhoneNumber.getConfig().isEnabled() && (this.sendSmsResponse == null || this.sendSmsResponse.getRequestId() == null)) {
            if (this.sendSmsResponse == null) {
                this.sendSmsResponse = new SendSMSSecurityCodeResponse();
                this.navigateTo(SecurityCodePhoneNumberFragment.newInstance(this.context, SecurityCodeRequestType.UnrecognizedDeviceMobile, this.sendSmsResponse), true);
                return;
            }
            if (this.isRetry) {
                this.activity.logoutWithMessage(null);
                return;
            }
            this.navigateBack(false);
        }
        else {
            // Form branch: the feature is off, or a request id is present.
            this.setHasOptionsMenu(true);
            // A restored bundle keeps the original start time; only a fresh start takes the
            // current time.
            if (bundle != null) {
                this.activationStartTime = (Date)bundle.getSerializable("ActivationStartTime");
            }
            if (this.activationStartTime == null) {
                this.activationStartTime = new Date();
            }
            this.authenticationAction = (AuthenticationAction)this.arguments.getParcelable("AuthenticationAction");
            this.username = this.arguments.getString("Username");
            // An empty username argument counts as missing, the same as null.
            this.usernameRequired = (this.username == null || this.username.isEmpty());
            this.email = this.arguments.getString("Email");
            this.setupViews();
        }
    }

    @Override
    public void onClick(final View view) {
        if (view.getId() == R.id.Register_btnRegisterDevice) {
            this.submitForm();
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        // Adds the help menu; it appears only after setHasOptionsMenu(true) in the form branch.
        super.inflateOptionsMenu(menu, menuInflater, R.menu.menu_help);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return super.inflateLayout(layoutInflater, viewGroup, R.layout.fragment_register_device);
    }

    @Override
    public void onDestroy() {
        // Mirrors the enable in setupViews, under the same check.
        if (AppShieldCommander.isSecureKeyboardEnabled()) {
            AppShieldCommander.releaseSecureKeyboard(this.usernameInput);
            AppShieldCommander.releaseSecureKeyboard(this.securityCodeInput);
        }
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The inputs are null when the SMS branch skipped setupViews. Non-null inputs are emptied,
        // and only the activation start time goes into the bundle.
        if (this.usernameInput != null) {
            this.usernameInput.setText("");
        }
        if (this.securityCodeInput != null) {
            this.securityCodeInput.setText("");
        }
        bundle.putSerializable("ActivationStartTime", this.activationStartTime);
    }
}
