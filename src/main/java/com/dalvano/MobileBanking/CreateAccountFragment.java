package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.NewUserRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.EnrollmentCreateAccount;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.JsonRequester;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import java.lang.ref.WeakReference;

import org.jhfcu.MobileBanking.R;

/**
 * Screen for someone who wants to register a new online banking account.
 * Asks for basic information like a Username and Password.
 */
public class CreateAccountFragment extends BaseFragment implements View.OnClickListener
{
    private EditText usernameInput, passwordInput, confirmPasswordInput;
    /**
     * Saved in onSaveInstanceState and restored in onActivityCreated, so the success dialog is
     * shown again after the fragment is re-created.
     */
    Boolean showingCompleteDialog = false;

    /**
     * Validates user input to make sure that they have entered a username and a password,
     * and confirmed the password.
     */
    final void validateInput()
    {
        // Validate their user input
        if(usernameInput.getText().length() == 0)
        {
            Toast.makeText(activity, StringResource.Form_UsernameValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }
        if(passwordInput.getText().length() == 0)
        {
            Toast.makeText(activity, StringResource.Form_Password_NewPasswordValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }
        if(confirmPasswordInput.getText().length() == 0)
        {
            // An empty confirmation field shows the confirm-password text itself as the message.
            Toast.makeText(activity, StringResource.Form_ConfirmPassword.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }
        // Compares the text content. Only the first password field is sent, and the confirmation
        // is used just for this check.
        if(!passwordInput.getText().toString().equals(confirmPasswordInput.getText().toString()))
        {
            Toast.makeText(activity, StringResource.Form_PasswordsDontMatch.getResourceValue(), Toast.LENGTH_LONG).show();
            return;
        }

        submitRequest();
    }

    /**
     * Sets up the user interface's text and colors. Colors are designed to match whatever the
     * theme color is.
     */
    private void setupViews()
    {
        // Make the card opaque
        View card = rootView.findViewById(R.id.EnrollmentCreateAccount_CredentialsContainer);
        // setElevation exists only from API 21, so older devices keep the card's layout
        // background.
        if(card != null && Build.VERSION.SDK_INT >= 21)
        {
            card.setBackgroundColor(Color.WHITE);
            card.setElevation(6.0f);
        }

        // Instructions label
        TextView instructionLabel = rootView.findViewById(R.id.EnrollmentCreateAccount_textInstructions);
        instructionLabel.setText(StringResource.CreateAccount_Header.getResourceValue());

        // User accounts
        View view = rootView.findViewById(R.id.EnrollmentCreateAccount_Username);
        view.setBackgroundColor(BrandingColors.getThemeListColor(activity));

        TextView label = view.findViewById(R.id.LISIB_Label);
        label.setText(StringResource.CreateAccount_Username.getResourceValue());
        usernameInput = view.findViewById(R.id.LISIB_Input);
        usernameInput.setHint(StringResource.CreateAccount_Username_Placeholder.getResourceValue());

        // Passwords
        view = rootView.findViewById(R.id.EnrollmentCreateAccount_Password);
        view.setBackgroundColor(BrandingColors.getThemeListColor(activity));

        // The password and confirmation rows use the same child ids, so each lookup is scoped to
        // its own row view.
        label = view.findViewById(R.id.LISPI_Label);
        label.setText(StringResource.CreateAccount_Password.getResourceValue());
        passwordInput = view.findViewById(R.id.LISPI_Input);
        passwordInput.setHint(StringResource.CreateAccount_Password_Placeholder.getResourceValue());

        // Password confirmation
        view = rootView.findViewById(R.id.EnrollmentCreateAccount_ConfirmPassword);
        view.setBackgroundColor(BrandingColors.getThemeListColor(activity));

        label = view.findViewById(R.id.LISPI_Label);
        label.setText(StringResource.CreateAccount_ConfirmPassword.getResourceValue());
        confirmPasswordInput = view.findViewById(R.id.LISPI_Input);
        confirmPasswordInput.setHint(StringResource.CreateAccount_ConfirmPassword_Placeholder.getResourceValue());
        confirmPasswordInput.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent keyEvent)
            {
                // Send or Done on the keyboard submits like the button. Returning true consumes
                // the action, and any other action is left to the default handling.
                if(actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)
                {
                    validateInput();
                    return true;
                }
                return false;
            }
        });

        // Submit button
        Button buttonSubmit = rootView.findViewById(R.id.EnrollmentCreateAccount_Submit);
        buttonSubmit.setText(StringResource.Misc_Submit.getResourceValue());
        buttonSubmit.setOnClickListener(this);
    }

    /**
     * Shows the dialog to tell the user that their account has been created.
     */
    private void showCompleteDialog()
    {
        // Set before the dialog is built so a state save while it is open records it.
        showingCompleteDialog = true;

        // Show a modal dialog saying that the account has been successfully created
        DialogInterface.OnClickListener clickListener = new ConfirmClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(StringResource.CreateAccount_AccountCreatedSuccessfully.getResourceValue());
        builder.setPositiveButton(StringResource.Misc_Ok.getResourceValue(), clickListener);
        builder.show();
    }

    /**
     * Sends a new user request with the entered username and password to the server.
     */
    private void submitRequest()
    {
        Request request = new Request(AppConfig.webServiceUrl);
        // The request is sent with only the username and the encrypted password filled in.
        request.RequestType = 15;
        request.NewUserRequest = new NewUserRequest();
        request.NewUserRequest.AccountNumberAlias = usernameInput.getText().toString();

        // The password is encrypted before it is sent
        request.NewUserRequest.Password = RsaEncryptor.encrypt(passwordInput.getText().toString());

        // The listener is passed as a weak reference so the pending request does not keep this
        // fragment reachable.
        requester.execute2(activity, request, new WeakReference<JsonRequester.IJsonRequestListener>(this), StringResource.Misc_Submitting.getResourceValue());
    }

    /**
     * @return a new instance of this fragment
     */
    public static CreateAccountFragment newInstance()
    {
        CreateAccountFragment fragment = new CreateAccountFragment();
        fragment.feature = new EnrollmentCreateAccount();
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Restore state, if necessary.
        if (savedInstanceState != null)
        {
            // Restored before setupViews so the flag is ready when deciding whether to reshow the
            // dialog.
            showingCompleteDialog = savedInstanceState.getBoolean("ShowingCompleteDialog");
        }

        // Must run before validateInput can be called, because it assigns the EditText fields used
        // there.
        setupViews();

        if(showingCompleteDialog)
        {
            showCompleteDialog();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Validate user input when they hit the submit button.
        int id = view.getId();
        if (id == R.id.EnrollmentCreateAccount_Submit)
        {
            validateInput();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_enrollment_createaccount);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putBoolean("ShowingCompleteDialog", showingCompleteDialog);
    }

    /**
     * JsonRequestListener event triggered when we receive a response from the server.
     * @param reply the Reply from the server.
     */
    @Override
    public void onReplyReceived(Reply reply)
    {
        // A null reply is treated as an unknown error.
        if (reply == null)
        {
            DialogHelper.showMessage(StringResource.CommonError_UnknownError.getResourceValue(), activity);
            return;
        }

        // Check the reply for errors.
        if (reply.ErrorMessage != null && reply.ErrorMessage.length() > 0)
        {
            DialogHelper.showMessage(reply.ErrorMessage, activity);
            return;
        }
        // Only Status 1 counts as success. Any other value without a message shows the generic
        // error.
        if (reply.Status != 1)
        {
            DialogHelper.showMessage(StringResource.CommonError_UnknownError.getResourceValue(), activity);
            return;
        }

        // Everything must have gone OK
        showCompleteDialog();
    }
}
