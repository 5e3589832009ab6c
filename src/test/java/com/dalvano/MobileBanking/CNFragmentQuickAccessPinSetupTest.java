package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvano.MobileBanking.Security.BiometricAuthenticator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;
import com.dalvano.MobileBanking.Services.Models.StringResource;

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

            // Turned on on the Quick Access settings screen: the PIN is chosen (twice), then the screen comes back.
            app.open("quick-access-setup", ResponsiveScreenFragment.class);
            app.tap("Turn On");
            CNFragmentQuickAccessPinSetup setup = app.runUntilShown(CNFragmentQuickAccessPinSetup.class);
            assertTrue(app.runUntil(() -> setup.pinViews != null)); // the PIN field, once its form is built
            setup.pinViews.pinInput.setText("2468");
            setup.pinViews.pinInput.setText("2468");
            assertTrue(app.runUntil(() -> QuickAccess.isEnrolled(activity) && app.shown() instanceof ResponsiveScreenFragment));

            activity.logoutWithMessage(null);
            PinFragment pin = app.runUntilShown(PinFragment.class);
            // The sign-in rule asks for Biometric first; with none on the device it takes the PIN. A wrong PIN is refused by the server.
            pin.pinHolder.pinInput.setText("1357");
            assertTrue(app.runUntil(() -> StringResource.Login_Error_PIN.getResourceValue().equals(pin.pinHolder.message.getText().toString())));
            assertEquals("", pin.pinHolder.pinInput.getText().toString());
            pin.pinHolder.pinInput.setText("2468");
            assertTrue(app.runUntil(() -> SessionState.loggedIn && !(app.shown() instanceof PinFragment)));

            app.open("quick-access-setup", ResponsiveScreenFragment.class);
            app.tap("Turn Off");
            assertTrue(app.runUntil(() -> !QuickAccess.isEnrolled(activity)));
        } finally {
            app.stop();
        }
    }
}
