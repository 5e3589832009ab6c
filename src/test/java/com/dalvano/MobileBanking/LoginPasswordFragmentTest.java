package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordFragmentTest {
    @Test
    public void aReturningUserSignsInWithThePasswordOnlyAndCanSwitchUser() throws Exception {
        AppRun app = new AppRun();
        try {
            app.signIn("alice", "Passw0rd!", true);
            ((ActivityMobileBanking) app.screen).logoutWithMessage(null);

            LoginPasswordFragment returning = app.runUntilShown(LoginPasswordFragment.class);
            assertEquals("Hello, Alice", returning.vhLoginPasswordForm.memberName.getText().toString());
            returning.vhLoginPasswordForm.password.setText("Passw0rd!");
            returning.vhLoginPasswordForm.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertTrue(app.runUntil(() -> SessionState.loggedIn && !(app.shown() instanceof LoginPasswordFragment)));

            ((ActivityMobileBanking) app.screen).logoutWithMessage(null);
            app.runUntilShown(LoginPasswordFragment.class).vhLoginPasswordForm.switchUser.performClick();
            app.runUntilShown(LoginFragment.class);
        } finally {
            app.stop();
        }
    }
}
