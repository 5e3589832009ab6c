/*
 * Forgot-password form that collects an account number or username, an email, a four-character SSN
 * entry and a date of birth, then sends a reset request and reacts to the reply. onCreateView
 * inflates the layout, and onActivityCreated then calls setupViews to label the rows, restore
 * earlier entries and attach listeners. The submit button leads to submitForm, which checks the
 * fields in a fixed order and, if all pass, sends the request with this fragment as listener, so
 * the result comes back through onReplyReceived. dateOfBirth is assigned only in
 * validateDateOfBirth, and submitForm will not send while it is null.
 */
package com.dalvano.MobileBanking;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Data.Types.SecurityCodeRequestType;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.JsonObjects.ResetPasswordRequest;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangePassword;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ForgotPassword;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SelectSMSPhoneNumber;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.DateTextWatcher;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.validator.routines.EmailValidator;
import org.jhfcu.MobileBanking.R;

public class FragmentForgotPassword extends BaseFragment implements View.OnClickListener{
    private EditText accountNumberInput;
    private EditText emailInput;
    private EditText ssnInput;
    private EditText dobInput;
    /**
     * Accepted date of birth; null until validateDateOfBirth accepts a date, and set back to null
     * whenever it rejects one.
     */
    private Date dateOfBirth;

    /**
     * Last values read by submitForm; setupViews writes them back into newly created inputs so
     * they survive the view being rebuilt.
     */
    private String accountNumber;
    private String email;

    private void setupViews(){
        {
            final View container = rootView.findViewById(R.id.ForgotPassword_CredentialsContainer);

            // The null check skips styling when the layout has no such container; setElevation
            // exists only from API 21 (Lollipop), hence the version guard.
            if( container != null && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP )
            {
                container.setBackgroundColor(Color.WHITE);
                container.setElevation(6.0f);
            }
        }

        ((TextView)this.rootView.findViewById(R.id.ForgotPassword_Instructions)).setText(StringResource.ForgotPassword_Header.getResourceValue());

        {
            final View container = this.rootView.findViewById(R.id.ForgotPassword_AccountNumber);

            // Every field row reuses the same child IDs, so each lookup is scoped to that row's
            // container.
            final TextView label = (TextView)container.findViewById(R.id.LISIB_Label);

            this.accountNumberInput = (EditText)container.findViewById(R.id.LISIB_Input);

            // Gives this input a unique id because other rows share LISIB_Input; it must come
            // after the row-scoped lookup, which would no longer find the view by
            // R.id.LISIB_Input.
            this.accountNumberInput.setId(View.generateViewId());

            // restore a previously entered value
            if( this.accountNumber != null)
            {
                this.accountNumberInput.setText(this.accountNumber);
            }

            // Only the label and hint change here; either way the entry is stored in accountNumber
            // and sent as Account.
            if(ChangePassword.getConfig().isUsernameRequired()) {
                label.setText(StringResource.ForgotPassword_Form_Username.getResourceValue());
                this.accountNumberInput.setHint(StringResource.ForgotPassword_Form_UsernamePlaceholder.getResourceValue());
            } else {
                label.setText(StringResource.ForgotPassword_Form_AccountNumber.getResourceValue());
                this.accountNumberInput.setHint(StringResource.ForgotPassword_Form_AccountUserIdPlaceholder.getResourceValue());
            }
        }

        {
            final View container = this.rootView.findViewById(R.id.ForgotPassword_Email);

            final TextView label = (TextView)container.findViewById(R.id.LISIB_Label);
            label.setText(StringResource.Form_Email.getResourceValue());

            this.emailInput = (EditText)container.findViewById(R.id.LISIB_Input);

            this.emailInput.setId(View.generateViewId());

            this.emailInput.setHint(StringResource.Form_EmailPlaceholder.getResourceValue());

            // restore a previously entered value
            if( this.email != null)
            {
                this.emailInput.setText(this.email);
            }
        }

        {
            final View container = this.rootView.findViewById(R.id.ForgotPassword_SSN);

            final TextView label = (TextView)container.findViewById(R.id.LISPI_Label);
            label.setText(StringResource.Form_SSN.getResourceValue());

            this.ssnInput = (EditText)container.findViewById(R.id.LISPI_Input);

            this.ssnInput.setHint(StringResource.Form_SSNPlaceholder.getResourceValue());

            // Caps typing at four characters; submitForm additionally rejects anything shorter
            // than four.
            this.ssnInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(4) });
        }

        {
            final View container = this.rootView.findViewById(R.id.ForgotPassword_DOB);

            final TextView label = (TextView)container.findViewById(R.id.LISIB_Label);
            label.setText(StringResource.Form_DOB.getResourceValue());

            this.dobInput = (EditText)container.findViewById(R.id.LISIB_Input);

            this.dobInput.setHint(StringResource.Form_DOBPlaceholder.getResourceValue());

            // The date watcher reports to a DateSelectedListener built with this fragment; the
            // typed text alone never sets dateOfBirth.
            DateTextWatcher watcher = new DateTextWatcher(this.dobInput);
            watcher.setListener(new DateSelectedListener(this));
            this.dobInput.addTextChangedListener(watcher);



            // Numeric input type gives a digits-only keyboard for the date field.
            this.dobInput.setInputType(InputType.TYPE_CLASS_NUMBER);

            this.dobInput.setOnEditorActionListener(new DoneEditorActionListener(this));
        }

        {
            // Despite the variable name, this is the submit button, which routes through onClick
            // to submitForm.
            final Button login = (Button)this.rootView.findViewById(R.id.ForgotPassword_Submit);

            login.setText(StringResource.Misc_Submit.getResourceValue());

            login.setOnClickListener(this);
        }
    }//setUpViews

    final void submitForm()
    {
        // Stored before validation, so the entry is kept for setupViews even when a later check
        // fails.
        this.accountNumber = accountNumberInput.getText().toString();

        // Checks run in order and stop at the first failure with a toast; for example, an empty
        // account field shows only the account error, and the email is never read.
        if(this.accountNumber.length() == 0)
        {
            Toast.makeText(activity, StringResource.Form_AccountNumberValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }

        this.email = emailInput.getText().toString();

        // An email must be non-empty and pass the commons-validator EmailValidator; for example,
        // "a@b" without a domain suffix is rejected.
        if(this.email.length() == 0 || !EmailValidator.getInstance().isValid(this.email.toString()))
        {
            Toast.makeText(activity, StringResource.Form_EmailValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }

        // Exactly four characters are required; "123" fails here even though the length filter
        // allowed it.
        if(this.ssnInput.getText().length() != 4)
        {
            Toast.makeText(activity, StringResource.Form_SSNValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }

        // A null date means none was accepted yet or the last one was rejected as being in the
        // future.
        if( this.dateOfBirth == null)
        {
            Toast.makeText(activity, StringResource.Form_DOBValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }

        // Builds the request for the configured web service URL, with the numeric type 18 and the
        // fields carried in ResetPasswordRequest.
        Request request = new Request(AppConfig.webServiceUrl);

        request.RequestType = 18;

        request.ResetPasswordRequest = new ResetPasswordRequest();

        request.ResetPasswordRequest.Account = this.accountNumber;

        request.ResetPasswordRequest.Email = this.email;

        request.ResetPasswordRequest.SSN = this.ssnInput.getText().toString();

        // The date is sent as yyyyMMdd; for example, 5 March 1990 becomes "19900305".
        request.ResetPasswordRequest.DOB = AppUtils.formatDate(this.dateOfBirth, "yyyyMMdd");

        // The listener is held through a WeakReference, so the pending request does not keep this
        // fragment reachable; the reply arrives in onReplyReceived.
        requester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this),
                StringResource.Misc_Verifying.getResourceValue());
    }//submitForm

    public static FragmentForgotPassword newInstance(){
        FragmentForgotPassword fragment = new FragmentForgotPassword();
        fragment.feature= new ForgotPassword();
        return fragment;
    }//newInstance

    @Override
    public void onReplyReceived(Reply reply)
    {
        // Cases are checked in order: a null reply or a Status other than 1 shows a generic error,
        // and a non-empty ErrorMessage is shown verbatim and takes precedence over Status.
        if( reply == null )
        {
            DialogHelper.showMessage(StringResource.CommonError_UnknownError.getResourceValue(), this.activity);
        }
        else if( reply.ErrorMessage != null && reply.ErrorMessage.length() > 0 )
        {
            DialogHelper.showMessage(reply.ErrorMessage, this.activity);
        }
        else if( reply.Status != 1)
        {
            DialogHelper.showMessage(StringResource.CommonError_UnknownError.getResourceValue(), this.activity);
        }
        else if( SelectSMSPhoneNumber.getConfig().isEnabled() ) {
            SecurityCodePhoneNumberFragment phoneNumberFragment = SecurityCodePhoneNumberFragment.newInstance( this.context, SecurityCodeRequestType.ForgotPasswordMobile );
            navigateTo(phoneNumberFragment, true);
        }
        else
        {
            DialogHelper.showMessage(StringResource.ForgotPassword_Success.getResourceValue(), this.activity);
            // Without SMS selection, the success message is shown and the fragment returns to the
            // previous screen.
            this.navigateBack(true);
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated runs after onCreateView in the fragment lifecycle, so the inflated
        // layout's views can be looked up here.
        setupViews();
    }//onActivityCreated

    @Override
    public void onClick(View v)
    {
        switch(v.getId())
        {
            // Only the submit button is routed here; clicks on other views are ignored.
            case R.id.ForgotPassword_Submit:
            {
                this.submitForm();
            }
            break;
        }
    }

    /**
     * constructs the view itself
     * @param inflater layout inflater
     * @param container viewgroup that will contain this fragment
     * @param savedInstanceState previously saved state
     * @return a view of this object
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        return super.inflateLayout(inflater, container, R.layout.fragment_forgot_password );
    }//onCreateView

    /**
     * Accepts a date only if it is not after midnight at the start of today. A rejected date
     * shakes and clears the field and sets dateOfBirth to null.
     */
    void validateDateOfBirth(final Calendar calendar) {
        // start of today; any later date is rejected
        final Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        // after() is strict and compares the full time, so a Calendar for today at 00:00 passes
        // but one for today at 09:00 is rejected; the caller's time fields matter.
        if( calendar.after(today) ) {
            showToast(StringResource.Form_DOBValidationError.getResourceValue(), Toast.LENGTH_SHORT);
            this.dobInput.startAnimation(AnimationUtils.loadAnimation(this.activity, R.anim.shake));
            this.dobInput.setText(null);
            // Clearing dateOfBirth along with the text ensures that submitForm blocks until a
            // valid date is entered again.
            this.dateOfBirth = null;
        } else {
            this.dateOfBirth = calendar.getTime();
        }
    }
}//FragmentForgotPassword
