/*
 * Starts the app through AppRun and checks that the protection stays unlicensed when no key is
 * present. Once the main activity is up, the AppShield config is forced to enabled, and
 * isLicensedEnabled must still return false. The run is stopped in a finally block.
 */
package com.dalvano.MobileBanking.Security.AppShield;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.AppRun;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppShield;
import com.dalvano.MobileBanking.Services.Models.MobileConfigSecurityAppShield;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppShieldCommanderTest {
    @Test
    public void withoutAKeyTheAppStartsWithoutTheProtectionAndTheLicenceCheckRefuses() throws Exception {
        AppRun app = new AppRun();
        try {
            // isLicensedEnabled takes the activity as its context, so the test first waits until
            // the main activity is showing.
            assertTrue(app.runUntil(() -> app.screen instanceof ActivityMobileBanking));
            // Even with the protection switched on in the mobile config, the empty key keeps it off.
            MobileConfigSecurityAppShield shield = AppShield.getConfig();
            shield.setEnabled(true);
            assertFalse(shield.isLicensedEnabled(app.screen));
        } finally {
            app.stop();
        }
    }
}
