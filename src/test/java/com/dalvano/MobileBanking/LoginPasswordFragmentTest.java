/*
 * Checks the password-only sign-in screen shown to a returning member, driving the whole app
 * through AppRun under Robolectric. The first test signs in, logs out, and expects that screen to
 * greet the member by name and sign in with the password alone; after a second logout, its
 * switch-user control must lead back to the full sign-in screen. The second test fakes enrolled
 * fingerprint hardware, opens the fingerprint sheet, reports a match, taps Cancel at once, and
 * expects no session even after the sheet's own delay has passed. Each test stops its AppRun in a
 * finally block, so a failed assertion does not leave the run going.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;

import com.dalvano.MobileBanking.Security.Authenticator;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.FingerprintDialogFragment;

import java.time.Duration;

import org.jhfcu.MobileBanking.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowFingerprintManager;

@RunWith(RobolectricTestRunner.class)
public class LoginPasswordFragmentTest {
    @Test
    public void aReturningUserSignsInWithThePasswordOnlyAndCanSwitchUser() throws Exception {
        AppRun app = new AppRun();
        try {
            // A full sign-in followed by a logout; from here the test expects the password-only
            // screen rather than the full sign-in screen.
            app.signIn("alice", "Passw0rd!", true);
            ((ActivityMobileBanking) app.screen).logoutWithMessage(null);

            LoginPasswordFragment returning = app.runUntilShown(LoginPasswordFragment.class);
            // The greeting shows the member's display name, not the username typed at sign-in.
            assertEquals("Hello, Alice", returning.vhLoginPasswordForm.memberName.getText().toString());
            returning.vhLoginPasswordForm.password.setText("Passw0rd!");
            // Pressing Done on the keyboard is the submit path here. The wait needs both a
            // logged-in session and the password screen to have been replaced, since either alone
            // could happen without the other.
            returning.vhLoginPasswordForm.password.onEditorAction(EditorInfo.IME_ACTION_DONE);
            assertTrue(app.runUntil(() -> SessionState.loggedIn && !(app.shown() instanceof LoginPasswordFragment)));

            ((ActivityMobileBanking) app.screen).logoutWithMessage(null);
            // The second logout shows the same password screen again, and switch user must bring
            // back LoginFragment, which the next line waits for.
            app.runUntilShown(LoginPasswordFragment.class).vhLoginPasswordForm.switchUser.performClick();
            app.runUntilShown(LoginFragment.class);
        } finally {
            app.stop();
        }
    }

    /** A fingerprint matched, then Cancel tapped within the second before the sheet closes itself: the sign-in stays cancelled. */
    @Test
    public void aFingerprintSheetCancelledJustAfterAMatchSignsNobodyIn() throws Exception {
        AppRun app = new AppRun();
        try {
            app.runUntilShown(LoginFragment.class);
            // The Robolectric shadows report detected hardware, one enrolled fingerprint and a
            // BiometricManager that can authenticate; these are the conditions under which the
            // test expects the sheet to appear.
            ShadowFingerprintManager fingerprints = Shadow.extract(app.screen.getSystemService(FingerprintManager.class));
            fingerprints.setIsHardwareDetected(true);
            fingerprints.setDefaultFingerprints(1);
            ((ShadowBiometricManager) Shadow.extract(app.screen.getSystemService(BiometricManager.class))).setCanAuthenticate(true);

            new Authenticator(app.main()).authenticateBiometric(); // as the fingerprint icon of the sign-in screen calls it
            // The sheet is looked up by a fragment tag equal to the value of the QuickAccess_Title
            // string resource.
            String tag = StringResource.QuickAccess_Title.getResourceValue();
            // The wait needs the sheet to be resumed, not just added, so that its dialog and
            // Cancel view exist before the click.
            assertTrue(app.runUntil(() -> app.main().getSupportFragmentManager().findFragmentByTag(tag) instanceof FingerprintDialogFragment
                    && app.main().getSupportFragmentManager().findFragmentByTag(tag).isResumed()));
            FingerprintDialogFragment sheet = (FingerprintDialogFragment) app.main().getSupportFragmentManager().findFragmentByTag(tag);
            // The match is reported and Cancel is clicked with no looper idle in between, so the
            // cancel arrives before anything the match posted has run.
            fingerprints.authenticationSucceeds();
            sheet.getDialog().findViewById(R.id.fingerprint_cancel).performClick();
            assertTrue(app.runUntil(() -> !sheet.isAdded()));
            // Two seconds of main-looper time runs past the sheet's one-second self-close, so any
            // delayed sign-in it posted would run here; the assertion shows that none did.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(SessionState.loggedIn);
        } finally {
            app.stop();
        }
    }
}
