/*
 * Runs the change-password screen: it builds the form, checks the three fields and sends the old
 * and new passwords RSA-encrypted to the web service. Arguments written by create are read back in
 * onActivityCreated before setupViews runs, since the header text depends on the expired flag. The
 * submit button calls submit, which validates and then calls sendChangePasswordRequest.
 * ChangePasswordCallback shows an updating notice, holds a successful reply for a minimum time and
 * shows a dialog on failure. After a successful change, onPasswordChangeSuccess picks the next
 * screen from the stored destination.
 */
package com.dalvano.MobileBanking;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.JsonObjects.ChangePasswordRequest;
import com.dalvano.MobileBanking.JsonObjects.Reply;
import com.dalvano.MobileBanking.JsonObjects.Request;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.ChangePassword;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class FragmentChangePassword extends BaseFragment implements View.OnClickListener {
   private EditText currentPasswordInput;
   private EditText newPasswordInput;
   private EditText confirmPasswordInput;
   private AuthenticationAction authenticationAction;
   /**
    * Read from the "DestinationFragment" argument; it can be null, so onPasswordChangeSuccess
    * treats null as Default.
    */
   private Destination destination;
   /**
    * True only when create is called directly with true; the three shorter factories all pass
    * false. It picks the expired or normal header text.
    */
   private boolean showPasswordExpired;

   /**
    * Checks run in order: current, new, confirm, then match. The first failure shows a toast and
    * stops, so no request is sent. For example, new "abc" with confirm "abd" passes the empty
    * checks and stops at the mismatch toast.
    */
   final void submit() {
      String strCurrentPassword = this.currentPasswordInput.getText().toString();
      if (strCurrentPassword.isEmpty()) {
         Toast.makeText(this.activity, StringResource.Form_Password_CurrentPasswordValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
      } else {
         String strNewPassword = this.newPasswordInput.getText().toString();
         if (strNewPassword.isEmpty()) {
            Toast.makeText(this.activity, StringResource.Form_Password_NewPasswordValidationError.getResourceValue(), Toast.LENGTH_LONG).show();
         } else {
            String strConfirmPassword = this.confirmPasswordInput.getText().toString();
            if (strConfirmPassword.isEmpty()) {
               Toast.makeText(this.activity, StringResource.Form_ConfirmPassword.getResourceValue(), Toast.LENGTH_LONG).show();
            } else {
               if (!strNewPassword.equals(strConfirmPassword)) {
                  Toast.makeText(this.activity, StringResource.Form_PasswordsDontMatch.getResourceValue(), Toast.LENGTH_LONG).show();
               } else {
                  // Only the encrypted forms are passed on; the plain text stays in local
                  // variables.
                  String encryptedOld = RsaEncryptor.encrypt(strCurrentPassword);
                  String encryptedNew = RsaEncryptor.encrypt(strNewPassword);
                  this.sendChangePasswordRequest(encryptedOld, encryptedNew);
               }
            }
         }
      }
   }

   final void onPasswordChangeSuccess() {
      // Leaves this screen before opening the next one, so the next screen replaces the form.
      this.navigateBack(true);
      Destination dest = this.destination;
      if (dest == null) {
         dest = Destination.Default;
      }
      switch (dest) {
         case Settings:
            this.navigateTo(SettingsFragment.newInstance(), false);
            break;
         case NextLoginSteps:
            // Marks the login action as passed before handing it to the next login step.
            this.authenticationAction.setDidPass(true);
            this.navigateTo(NextLoginStepsFragment.createForAction(this.authenticationAction), false);
            break;
         case Default:
         // An unknown value falls through with Default to the account summary.
         default:
            this.navigateTo(AccountSummaryFragment.newInstance(), false);
      }

      Toast.makeText(this.activity, StringResource.ChangePassword_PasswordChangedSuccessfully.getResourceValue(), Toast.LENGTH_LONG).show();
   }

   private void setupViews() {
      View credentialsContainer = this.rootView.findViewById(R.id.ChangePassword_CredentialsContainer);
      // View.setElevation exists only from API 21, so older devices keep the layout's own
      // background and no shadow.
      if (credentialsContainer != null && Build.VERSION.SDK_INT >= 21) {
         credentialsContainer.setBackgroundColor(Color.WHITE);
         credentialsContainer.setElevation(6.0F);
      }

      TextView headerLabel = (TextView)this.rootView.findViewById(R.id.ChangePassword_textInstructions);
      if (this.showPasswordExpired) {
         headerLabel.setText(StringResource.ChangePassword_Header_PasswordExpired.getResourceValue());
      } else {
         headerLabel.setText(StringResource.ChangePassword_Header.getResourceValue());
      }

      // Each of the three rows uses the same LISPI_Label and LISPI_Input ids, so lookups must be
      // scoped to the row container; searching from rootView would find only the first row's
      // views.
      View subContainer = this.rootView.findViewById(R.id.ChangePassword_CurrentPassword);
      subContainer.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
      ((TextView)subContainer.findViewById(R.id.LISPI_Label)).setText(StringResource.ChangePassword_CurrentPassword.getResourceValue());
      this.currentPasswordInput = (EditText)subContainer.findViewById(R.id.LISPI_Input);
      this.currentPasswordInput.setHint(StringResource.ChangePassword_EnterCurrentPassword.getResourceValue());
      subContainer = this.rootView.findViewById(R.id.ChangePassword_NewPassword);
      subContainer.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
      ((TextView)subContainer.findViewById(R.id.LISPI_Label)).setText(StringResource.ChangePassword_NewPassword.getResourceValue());
      this.newPasswordInput = (EditText)subContainer.findViewById(R.id.LISPI_Input);
      this.newPasswordInput.setHint(StringResource.ChangePassword_EnterNewPassword.getResourceValue());
      subContainer = this.rootView.findViewById(R.id.ChangePassword_ConfirmPassword);
      subContainer.setBackgroundColor(BrandingColors.getThemeListColor(this.activity));
      ((TextView)subContainer.findViewById(R.id.LISPI_Label)).setText(StringResource.ChangePassword_ConfirmPassword.getResourceValue());
      this.confirmPasswordInput = (EditText)subContainer.findViewById(R.id.LISPI_Input);
      this.confirmPasswordInput.setHint(StringResource.ChangePassword_ConfirmNewPassword.getResourceValue());
      // Only the last field gets an editor action listener; the other two fields have none.
      this.confirmPasswordInput.setOnEditorActionListener(new PasswordEditorActionListener(this));
      Button submitButton = (Button)this.rootView.findViewById(R.id.ChangePassword_Submit);
      submitButton.setText(StringResource.Misc_Submit.getResourceValue());
      submitButton.setOnClickListener(this);
   }

   public static FragmentChangePassword newInstance() {
      // The expired header is off and there is no authentication action, so this form is meant for
      // the Settings or Default flow.
      return create(false, (AuthenticationAction)null, Destination.Default);
   }

   public static FragmentChangePassword createForDestination(Destination destination) {
      return create(false, (AuthenticationAction)null, destination);
   }

   public static FragmentChangePassword createForAction(AuthenticationAction action, Destination destination) {
      return create(false, action, destination);
   }

   /**
    * A Bundle is used so the values survive the fragment being recreated. Destination is an enum
    * and can therefore be stored as Serializable.
    */
   public static FragmentChangePassword create(boolean showPasswordExpired, AuthenticationAction action, Destination destination) {
       FragmentChangePassword instance = new FragmentChangePassword();
       // The feature object is set directly on the instance, not through the arguments.
       instance.feature = new ChangePassword();
       Bundle args = new Bundle();
       args.putSerializable("DestinationFragment", destination);
       args.putBoolean("ShowPasswordExpired", showPasswordExpired);
       args.putParcelable("AuthenticationAction", action);
       instance.setArguments(args);
       return instance;
   }

   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      // The keys must match those written in create; a missing boolean reads as false.
      this.showPasswordExpired = this.arguments.getBoolean("ShowPasswordExpired");
      this.destination = (Destination) this.arguments.getSerializable("DestinationFragment");
      this.authenticationAction = this.arguments.getParcelable("AuthenticationAction");
      this.setupViews();
   }

   /**
    * Only the submit button is registered with this listener, in setupViews.
    */
   public final void onClick(View v) {
      int id = v.getId();
      if (id == R.id.ChangePassword_Submit) {
         this.submit();
      }
   }

   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return super.inflateLayout(inflater, container, R.layout.fragment_change_password);
   }

   private void sendChangePasswordRequest(String oldPassword, String newPassword) {
       Request request = new Request(AppConfig.webServiceUrl);
       // The request type code and the ChangePasswordRequest body are sent together; the body is
       // the part that carries the encrypted pair.
       request.RequestType = 16;
       request.ChangePasswordRequest = new ChangePasswordRequest();
       request.ChangePasswordRequest.OldPassword = oldPassword;
       request.ChangePasswordRequest.NewPassword = newPassword;
       // The reply arrives through ChangePasswordCallback, whose onStart shows the updating
       // notice.
       MobileBankingConnector.getInstance(this.activity).getService().sendRequest(request, new ChangePasswordCallback());
   }

   /**
    * Chooses which screen opens after a successful change.
    */
   protected enum Destination {
      Default,
      Settings,
      NextLoginSteps
   }

   /**
    * Inner class, so it reaches the fragment's notice, progress and activity directly.
    */
   class ChangePasswordCallback extends ServiceCallback<Reply> {
       final FragmentChangePassword fragment = FragmentChangePassword.this;
       // keeps the "updating" notice visible for at least this long
       private long minimumDelayMillis = 1500L;
       private long startTime;

       public void onStart() {
           // The start time recorded here is the reference for the minimum display delay in
           // onSuccess.
           this.startTime = System.currentTimeMillis();
           FragmentChangePassword.this.showNotice(StringResource.Misc_Updating.getResourceValue());
       }

       public void onSuccess(Reply result) {
           if (result != null) {
               long elapsedTime = System.currentTimeMillis() - this.startTime;
               // A reply after 400 ms is posted with a 1100 ms delay; a reply after 2000 ms gives
               // a negative remainder, clamped to 0, and runs at once.
               long delayTime = Math.max(0L, this.minimumDelayMillis - elapsedTime);
               (new Handler()).postDelayed(new ChangePasswordRunnable(this), delayTime);
           } else {
               // A null reply is handled the same way as a service error with no message.
               this.onFailure((String)null);
           }
       }

      public void onFailure(String errorMessage) {
         FragmentChangePassword.this.dismissProgress();
         // A null or empty message falls back to the generic cannot-set-password text.
         String alertString = errorMessage != null && !errorMessage.isEmpty() ? errorMessage : StringResource.ChangePassword_ErrorCannotSetPassword.getResourceValue();
          DialogHelper.showConfirmationWithListener(activity, alertString, null);
      }
   }
}
