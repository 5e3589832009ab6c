/*
 * Signs in through the login form one failure at a time: no password, then a wrong password, then
 * the right one with the remember-username box ticked, checking each outcome.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginFragmentTest {
    @Test
    public void signsInWithUsernameAndPasswordAndRemembersTheUsername() throws Exception {
        AppRun app = new AppRun();
        try {
            LoginFragment login = app.runUntilShown(LoginFragment.class);

            login.loginForm.username.setText("alice");
            // Submitting by the keyboard's Done action with an empty password gives the password
            // validation toast.
            login.loginForm.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertEquals(StringResource.Form_PasswordValidationError.getResourceValue(), ShadowToast.getTextOfLatestToast());

            login.loginForm.password.setText("not-her-password");
            login.loginForm.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // A wrong password comes back as a dialog with its message, dismissed so the next try
            // starts without it on top.
            assertTrue(app.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            Dialog error = ShadowDialog.getLatestDialog();
            assertEquals("The username or password is not correct.", ((TextView) error.findViewById(android.R.id.message)).getText().toString());
            error.dismiss();

            login.loginForm.rememberUsernameCheckbox.setChecked(true);
            login.loginForm.password.setText("Passw0rd!");
            login.loginForm.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            // Waits for the session to be signed in and the login screen replaced, then checks
            // that the ticked box stored alice's username in the preferences.
            assertTrue(app.runUntil(() -> SessionState.loggedIn && !(app.shown() instanceof LoginFragment)));
            assertTrue(AppPreferences.isUsernameRemembered(app.screen));
            assertEquals("alice", AppPreferences.getUsername(app.screen));
        } finally {
            app.stop();
        }
    }
}
