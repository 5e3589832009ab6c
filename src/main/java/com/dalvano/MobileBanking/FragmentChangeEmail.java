/*
 * Shows a form to change the user's email address, prefilled from the web API, and posts the new
 * address. onActivityCreated reads the authentication action and destination from arguments, then
 * builds the form from the email field or fetches it first through EmailLoadCallback. Both
 * callbacks hold the loading notice for at least 500 ms before passing the response to a runnable
 * through a Handler. The editable flag controls whether the inputs are enabled, whether the submit
 * item is visible and whether submitForm accepts the form.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangeEmail;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.ChangeEmailRequest;
import com.dalvano.MobileBanking.Services.Models.ChangeEmailResponse;
import com.dalvano.MobileBanking.Services.Models.GetEmailResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class FragmentChangeEmail extends BaseFragment {
  AuthenticationAction authenticationAction;
  Destination destination;
  String email;
  String userDeviceId;
  /**
   * Starts true. When false, populateForm disables both inputs and shows a toast, the submit item
   * is hidden, and submitForm rejects the form.
   */
  boolean editable = true;
  private EditText emailInput;
  private EditText confirmEmailInput;

  /**
   * Stored in the arguments bundle as a Serializable under "DestinationFragment".
   */
  protected static enum Destination {
    Default,
    NextLoginSteps
  }

  /**
   * Sends a GET to the URL from string resources and decodes the body as GetEmailResponse for
   * EmailLoadCallback.
   */
  private void requestEmail() {
    final String getEmailUrl = getString(R.string.WebApi_GetUserInfoEmail);
    MobileBankingConnector
      .getInstance(activity)
      .getService()
      .get(
          activity,
          getEmailUrl,
          GetEmailResponse.class,
          new EmailLoadCallback());
  }

  /**
   * Both inputs come from containers that share the LISI_Label and LISI_Input ids, so each lookup
   * is scoped to its own container. The confirm field is left blank so the user must retype the
   * address.
   */
  final void populateForm() {
    // Set the email section header.
    TextView emailSectionHeader = (TextView) rootView.findViewById(R.id.ChangeEmail_EmailSectionHeader);
    String sectionHeaderText = StringResource.ChangeEmail_Header.getResourceValue();
    if (sectionHeaderText == null || sectionHeaderText.isEmpty()) {
      emailSectionHeader.setVisibility(View.GONE);
    } else {
      emailSectionHeader.setText(sectionHeaderText);
    }

    // Create the email form.
    View inputContainer = rootView.findViewById(R.id.ChangeEmail_Email);
    TextView inputLabel = (TextView) inputContainer.findViewById(R.id.LISI_Label);
    inputLabel.setText(StringResource.Form_Email.getResourceValue());

    emailInput = (EditText) inputContainer.findViewById(R.id.LISI_Input);
    emailInput.setHint(StringResource.Form_EmailPlaceholder.getResourceValue());
    emailInput.setText(email);
    emailInput.setEnabled(editable);

    // Create the confirm email form.
    inputContainer = rootView.findViewById(R.id.ChangeEmail_ConfirmEmail);
    inputLabel = (TextView) inputContainer.findViewById(R.id.LISI_Label);
    inputLabel.setText(StringResource.Form_ConfirmEmail.getResourceValue());

    confirmEmailInput = (EditText) inputContainer.findViewById(R.id.LISI_Input);
    confirmEmailInput.setHint(StringResource.Form_ConfirmEmailPlaceholder.getResourceValue());
    confirmEmailInput.setEnabled(editable);

    // Rebuilds the options menu so the submit item's visibility follows the current editable
    // value.
    activity.invalidateOptionsMenu();

    if (!editable) {
      Toast.makeText(activity, StringResource.ChangeEmail_Error_UnableToChangeEmail.getResourceValue(), Toast.LENGTH_LONG).show();
    }
  }

  private void submitForm() {
    boolean formIsValid = true;
    String formErrorMessage = null;

    // The typed value overwrites the email field before validation, so it is kept for a rebuilt
    // form even when validation fails.
    email = emailInput.getText().toString();
    String confirmEmail = confirmEmailInput.getText().toString();

    if (email.isEmpty() || !email.equalsIgnoreCase(confirmEmail)) {
      formIsValid = false;
      formErrorMessage = StringResource.Form_EmailValidationError.getResourceValue();
    }

    // Checked last, so when not editable its message replaces any validation message.
    if (!editable) {
      formIsValid = false;
      formErrorMessage = StringResource.ChangeEmail_Error_UnableToChangeEmail.getResourceValue();
    }

    if (formIsValid) {
      postEmailChange();
    } else {
      if (formErrorMessage == null) {
        formErrorMessage = StringResource.CommonError_UnknownError.getResourceValue();
      }

      DialogHelper.showAlertWithButton(activity, null, formErrorMessage, null, null);
    }
  }

  public static FragmentChangeEmail newInstance() {
    // Opens the screen with no authentication action and the Default destination.
    return createWithArguments(null, Destination.Default);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    setHasOptionsMenu(true);

    authenticationAction = (AuthenticationAction) arguments.getParcelable("AuthenticationAction");
    destination = (Destination) arguments.getSerializable("DestinationFragment");

    // The email field is already set when the view is recreated after a load, so the form is
    // rebuilt without fetching again.
    if(email != null) {
      populateForm();
    } else {
      requestEmail();
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    super.inflateOptionsMenu(menu, inflater, R.menu.menu_submit);
    MenuItem submitButton = menu.findItem(R.id.Menu_Submit);
    submitButton.setVisible(editable);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    return super.inflateLayout(inflater, container, R.layout.fragment_change_email);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
    case R.id.Menu_Submit:
      submitForm();
      break;
    }
    return true;
  }

  /**
   * Posts the user device id together with the email the user just entered.
   */
  private void postEmailChange() {
    final String changeEmailUrl = getString(R.string.WebApi_PostUserInfoChangeEmail);
    ChangeEmailRequest request = new ChangeEmailRequest();
    request.setUserDeviceId(userDeviceId);
    request.setEmail(email);

    MobileBankingConnector
      .getInstance(activity)
      .getService()
      .post(
          activity,
          changeEmailUrl,
          ChangeEmailResponse.class,
          request,
          new ChangeEmailCallback());
  }


  public static FragmentChangeEmail createWithArguments(AuthenticationAction authentication,
         Destination destination) {
    
    FragmentChangeEmail fragment = new FragmentChangeEmail();
    fragment.feature = new ChangeEmail();

    Bundle args = new Bundle();
    // These keys must match the ones onActivityCreated reads back.
    args.putParcelable("AuthenticationAction", authentication);
    args.putSerializable("DestinationFragment", destination);
    fragment.setArguments(args);

    return fragment;
  }

  /**
   *  Response handlers.
   */

  class ChangeEmailCallback extends ServiceCallback<ChangeEmailResponse> {
    final FragmentChangeEmail fragment = FragmentChangeEmail.this;
    private long startTime;
    /**
     * Minimum time the notice stays up. A reply after 120 ms waits 380 ms more, and a reply after
     * 800 ms gives max(0, -300) = 0, so it is handled at once.
     */
    private long minimumDelay = 500;

    private ChangeEmailCallback() {}

    @Override
    public void onStart() {
      startTime = System.currentTimeMillis();
      showNotice(StringResource.Misc_Updating.getResourceValue());
    }

    @Override
    public void onSuccess2(ChangeEmailResponse data) {
      long elapsedTime = System.currentTimeMillis() - startTime;
      // The result is handed to ChangeEmailRunnable through a Handler after only the remaining
      // part of the minimum delay.
      long realDelay = Math.max(0, minimumDelay - elapsedTime);
      Handler handler = new Handler();
      handler.postDelayed(new ChangeEmailRunnable(this, data), realDelay);

    }

    @Override
    public void onFailure(String errorMessage) {
      dismissProgress();
      if (errorMessage == null || errorMessage.isEmpty()) {
        errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
      }

      // The error is shown as a confirmation dialog, and ChangeEmailNextStepsListener receives its
      // outcome.
      DialogHelper.showConfirmationWithListener(activity, errorMessage, new ChangeEmailNextStepsListener(this));
    }
  }
  class EmailLoadCallback extends ServiceCallback<GetEmailResponse> {
    final FragmentChangeEmail fragment = FragmentChangeEmail.this;
    private long startTime;
    /**
     * Same minimum-delay rule as ChangeEmailCallback, applied to loading the current address.
     */
    private long minimumDelay = 500;

    private EmailLoadCallback() {}

    @Override
    public void onStart() {
      startTime = System.currentTimeMillis();
      showNotice(StringResource.Misc_Loading.getResourceValue());
    }

    @Override
    public void onSuccess2(GetEmailResponse data) {
      long elapsedTime = System.currentTimeMillis() - startTime;
      long realDelay = Math.max(0, minimumDelay - elapsedTime);
      Handler handler = new Handler();
      handler.postDelayed(new EmailResponseRunnable(this, data), realDelay);

    }

    @Override
    public void onFailure(String errorMessage) {
      dismissProgress();
      if (errorMessage == null || errorMessage.isEmpty()) {
        errorMessage = StringResource.CommonError_UnknownError.getResourceValue();
      }

      // The form is still built on failure, with email null, so the user can type an address by
      // hand.
      populateForm();
      DialogHelper.showMessage(errorMessage, activity);
    }
  }
}
