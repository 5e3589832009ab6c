/*
 * Drives member enrollment from the sign-in screen and checks a birth date input filter. The first
 * test enters Carol's account number, birth date and code, then accepts the enrollment disclosure
 * and creates a sign-in with a new password. It checks the success dialog's text and dismisses it,
 * then signs in and accepts the login disclosure, expecting an accounts screen. The second test
 * pastes a birth date followed by extra text and expects the field to stay empty. message() reads
 * the text of the latest showing dialog and is what the first test polls.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.Services.Models.StringResource;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EnrollmentFragmentTest {
    @Test
    public void carolEnrolsThroughTheDisclosureAndCreatesHerAccount() throws Exception {
        // No sign-in here; the run starts at the sign-in screen, which must be shown before the
        // enrollment screen is opened by name.
        AppRun app = new AppRun();
        try {
            app.runUntilShown(LoginFragment.class);
            android.view.View details = app.open("register-account", EnrollmentFragment.class).getView();
            ((EditText) details.findViewById(R.id.Enrollment_AccountNumber)).setText("100400");
            ((EditText) details.findViewById(R.id.Enrollment_BirthDate)).setText("01/20/1990");
            ((EditText) details.findViewById(R.id.Enrollment_Input)).setText("10001");
            details.findViewById(R.id.Enrollment_Continue).performClick();
            app.runUntilShown(EnrollmentDisclosureFragment.class).getView().findViewById(R.id.EnrollmentDisclosure_Accept).performClick();
            android.view.View create = app.runUntilShown(CreateAccountFragment.class).getView();
            // The server knows the new sign-in by the account number it is an alias of.
            ((EditText) create.findViewById(R.id.EnrollmentCreateAccount_Username).findViewById(R.id.LISIB_Input)).setText("100400");
            ((EditText) create.findViewById(R.id.EnrollmentCreateAccount_Password).findViewById(R.id.LISPI_Input)).setText("Carol#2026");
            ((EditText) create.findViewById(R.id.EnrollmentCreateAccount_ConfirmPassword).findViewById(R.id.LISPI_Input)).setText("Carol#2026");
            create.findViewById(R.id.EnrollmentCreateAccount_Submit).performClick();
            // Waits for any dialog message before comparing it exactly, so a slow server reply
            // does not fail the assertion early.
            app.runUntil(() -> message().length() > 0);
            assertEquals(StringResource.CreateAccount_AccountCreatedSuccessfully.getResourceValue(), message());
            // Her first sign-in with the new password asks her to accept the login disclosure, then shows her accounts.
            ShadowDialog.getLatestDialog().findViewById(android.R.id.button1).performClick();
            app.signIn("carol", "Carol#2026", false);
            app.runUntilShown(LoginDisclosureFragment.class).getView().findViewById(R.id.LoginDisclosure_Accept).performClick();
            // Either accounts screen counts as a finished sign-in.
            assertTrue(app.runUntil(() -> app.shown() instanceof AccountSummaryFragment || app.shown() instanceof AccountsFragment));
        } finally {
            app.stop();
        }
    }

    /**
     * Returns "" when no dialog exists, the latest one is no longer showing, or it has no message
     * view, so runUntil can poll it before any dialog appears.
     */
    private static String message() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        TextView text = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void aBirthDatePastedWithMoreTextIsRefused() throws Exception {
        AppRun app = new AppRun();
        try {
            app.runUntilShown(LoginFragment.class);
            EditText birthDate = app.open("register-account", EnrollmentFragment.class).getView().findViewById(R.id.Enrollment_BirthDate);
            birthDate.setText("01/20/1990 (birthday)");
            // An empty field means the whole paste was rejected, not trimmed down to the date.
            assertEquals("", birthDate.getText().toString());
        } finally {
            app.stop();
        }
    }
}
