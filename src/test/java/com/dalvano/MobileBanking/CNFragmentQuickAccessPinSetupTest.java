package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvano.MobileBanking.Security.BiometricAuthenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CNFragmentQuickAccessPinSetupTest {
    @Test
    public void quickAccessEnrolsAPinSignsInWithItAndUnenrols() throws Exception {
        AppRun app = new AppRun();
        try {
            app.signIn("alice", "Passw0rd!", true);
            ActivityMobileBanking activity = (ActivityMobileBanking) app.screen;
            // The device has no fingerprint reader and no Samsung Pass: no biometric token is asked for.
            assertFalse(BiometricAuthenticator.isAvailable(activity));

            activity.navigateToFragment(CNFragmentQuickAccessPinSetup.createForParent(null), true);
            CNFragmentQuickAccessPinSetup setup = app.runUntilShown(CNFragmentQuickAccessPinSetup.class);
            setup.pinViews.pinInput.setText("2468");
            setup.pinViews.pinInput.setText("2468");
            assertTrue(app.runUntil(() -> QuickAccess.isEnrolled(activity) && !(app.shown() instanceof CNFragmentQuickAccessPinSetup)));

            activity.logoutWithMessage(null);
            PinFragment pin = app.runUntilShown(PinFragment.class);
            pin.pinHolder.pinInput.setText("2468");
            assertTrue(app.runUntil(() -> SessionState.loggedIn && !(app.shown() instanceof PinFragment)));

            AtomicBoolean unenrolled = new AtomicBoolean();
            QuickAccess.unenroll(activity, new QuickAccess.EnrollmentCallback() {
                @Override public void onSuccess() { unenrolled.set(true); }
                @Override public void onError(String message) { }
            });
            assertTrue(app.runUntil(unenrolled::get));
            assertFalse(QuickAccess.isEnrolled(activity));
        } finally {
            app.stop();
        }
    }
}
