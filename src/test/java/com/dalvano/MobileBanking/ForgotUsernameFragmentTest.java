/*
 * Walks Alice through both help flows of the sign-in screen and the forced password change that
 * follows. Forgot username: the form is filled, the first phone is chosen, and the code is
 * delivered by voice, ending on the sign-in screen with a success dialog. Forgot password does the
 * same with the second phone and text message delivery. Signing in with the old password then
 * opens the change password screen. The test expects an active session once the password is
 * changed. needHelp picks an option from the help sheet, phoneList reads the phone list of the
 * screen now shown, and field finds a form row's input.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ForgotUsernameFragmentTest {
    @Test
    public void forgotUsernameSendsTheSecurityCodeByVoiceToAChosenPhone() throws Exception {
        AppRun app = new AppRun();
        try {
            // Opens the sheet and taps the option whose row text equals the resource's value.
            needHelp(app, StringResource.ForgotUsername_Title);
            ActivityMobileBanking activity = app.main();
            ForgotUsernameFragment forgot = app.runUntilShown(ForgotUsernameFragment.class);
            // Inputs are reached through their row ids via field, because the input views
            // themselves carry generated ids.
            field(forgot, R.id.ForgotUsername_AccountNumber).setText("100200");
            field(forgot, R.id.ForgotUsername_Email).setText("alice@example.org");
            field(forgot, R.id.ForgotUsername_SSN).setText("1234");
            field(forgot, R.id.ForgotUsername_DOB).setText("04/12/1980");
            forgot.getView().findViewById(R.id.ForgotUsername_Submit).performClick();

            app.runUntilShown(SecurityCodePhoneNumberFragment.class);
            // The count of 3 is a header row plus Alice's two phones; the adapter is awaited
            // because the list appears before its data arrives.
            assertTrue(app.runUntil(() -> phoneList(app).getAdapter() != null && phoneList(app).getAdapter().getItemCount() == 3)); // a header row, then the two phones
            RecyclerView list = phoneList(app);
            // The list is measured and laid out by hand so its rows exist as child views; child 0
            // is the header, so child 1 is the first phone.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 1000);
            list.getChildAt(1).performClick();
            // The delivery options dialog is found by its fragment tag once the phone row's tap
            // has shown it.
            assertTrue(app.runUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption") != null));
            DialogFragment options = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption");
            // Voice delivery is the phone button; text message delivery below uses the SMS button.
            options.getDialog().findViewById(R.id.SecurityCodeDeliveryOptions_DeliverByPhone).performClick();

            app.runUntilShown(LoginFragment.class);
            Dialog confirmation = ShadowDialog.getLatestDialog();
            // The confirmation is read from the latest dialog once the sign-in screen is back.
            assertEquals(StringResource.ForgotUsername_SuccessMessage.getResourceValue(), ((TextView) confirmation.findViewById(android.R.id.message)).getText().toString());

            // Forgot password: the reset is confirmed after a security code goes by text message.
            confirmation.dismiss();
            ActivityMobileBanking main = (ActivityMobileBanking) app.screen;
            needHelp(app, StringResource.ForgotPassword_Title);
            FragmentForgotPassword form = app.runUntilShown(FragmentForgotPassword.class);
            field(form, R.id.ForgotPassword_AccountNumber).setText("100200");
            field(form, R.id.ForgotPassword_Email).setText("alice@example.org");
            field(form, R.id.ForgotPassword_SSN).setText("1234");
            field(form, R.id.ForgotPassword_DOB).setText("04/12/1980");
            form.getView().findViewById(R.id.ForgotPassword_Submit).performClick();
            app.runUntilShown(SecurityCodePhoneNumberFragment.class);
            assertTrue(app.runUntil(() -> phoneList(app).getAdapter() != null && phoneList(app).getAdapter().getItemCount() == 3));
            phoneList(app).measure(0, 0);
            phoneList(app).layout(0, 0, 1000, 1000);
            // Child 2 is the second phone, after the header and the first phone.
            phoneList(app).getChildAt(2).performClick();
            assertTrue(app.runUntil(() -> main.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption") != null));
            ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("SelectSecurityCodeDeliveryOption"))
                    .getDialog().findViewById(R.id.SecurityCodeDeliveryOptions_DeliverBySMS).performClick();
            app.runUntilShown(LoginFragment.class);
            assertEquals(StringResource.ForgotPassword_Success.getResourceValue(), ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
            // The next sign-in asks for a new password: the only next step opens by itself, and sign-in finishes once it is changed.
            ShadowDialog.getLatestDialog().dismiss();
            // The old password still signs in, but the server then requires a password change.
            app.signIn("alice", "Passw0rd!", false);
            FragmentChangePassword change = app.runUntilShown(FragmentChangePassword.class);
            // The current password must match the one just used; the new one differs from it, for
            // example Passw0rd! becomes Passw0rd!2.
            field(change, R.id.ChangePassword_CurrentPassword).setText("Passw0rd!");
            field(change, R.id.ChangePassword_NewPassword).setText("Passw0rd!2");
            field(change, R.id.ChangePassword_ConfirmPassword).setText("Passw0rd!2");
            change.getView().findViewById(R.id.ChangePassword_Submit).performClick();
            // Success needs an active session and neither the next-steps screen nor the change
            // screen in front.
            assertTrue(app.runUntil(() -> SessionState.sessionActive && !(app.shown() instanceof NextLoginStepsFragment) && !(app.shown() instanceof FragmentChangePassword)));
        } finally {
            app.stop();
        }
    }

    /** Chooses an option of the sign-in screen's "need help" sheet (its text read once the sign-in shows, when the server's strings are in). */
    private static void needHelp(AppRun app, StringResource option) throws Exception {
        app.runUntilShown(LoginFragment.class).loginForm.needHelpLink.performClick();
        // The sheet is a dialog fragment tagged "NeedHelpOptions" that appears after the link is
        // tapped, so it is awaited before its list is searched.
        assertTrue(app.runUntil(() -> app.main().getSupportFragmentManager().findFragmentByTag("NeedHelpOptions") != null));
        app.tapRow(((DialogFragment) app.main().getSupportFragmentManager().findFragmentByTag("NeedHelpOptions")).getDialog().findViewById(R.id.ActionSheet_Options), option.getResourceValue());
    }

    private static RecyclerView phoneList(AppRun app) {
        // Looks the list up on whichever screen is shown at each call, so it follows screen
        // changes; findViewById gives null if that screen has no such list.
        return app.shown().getView().findViewById(R.id.SmsSecurityCode_PhoneNumbers);
    }

    /** The input of a form row (the screen gives each input a new id). */
    private static EditText field(androidx.fragment.app.Fragment screen, int row) {
        // Only direct children of the row are checked, and the first EditText wins; a row without
        // one ends the test with an AssertionError.
        android.view.ViewGroup group = screen.getView().findViewById(row);
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof EditText) {
                return (EditText) group.getChildAt(i);
            }
        }
        throw new AssertionError("no input in row");
    }
}
