/*
 * Drives a signed-in run to the urgent alerts screen, waits until both alerts are listed, taps
 * Done, and then re-fetches the next-login-steps resource until the server reports no urgent
 * alerts left.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertTrue;

import com.dalvano.MobileBanking.Services.Models.NextLoginSteps;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrgentAlertsFragmentTest {

    /** Alerts: the urgent alerts asked for at sign-in are listed and, once done, acknowledged on the server. */
    @Test
    public void urgentAlertsAtSignInAreListedAndAcknowledged() throws Exception {
        AppRun run = AppRun.signedIn("bob", "Secret#42", null);
        try {
            run.tap("Urgent alerts title");
            UrgentAlertsFragment alerts = run.runUntilShown(UrgentAlertsFragment.class);
            // The assertion fails if runUntil gives false, meaning either alert title never
            // appeared.
            assertTrue(run.runUntil(() -> run.find("Fraud alert") != null && run.find("Address check") != null));
            alerts.getView().findViewById(R.id.UrgentAlerts_Done).performClick();
            String steps = run.screen.getString(R.string.WebApi_GetNextLoginSteps);
            // The acknowledgement is checked against the server's reply, not against the screen.
            assertTrue(run.runUntil(() -> run.fetch(steps, NextLoginSteps.class).getPayload().getUrgentAlerts().isEmpty()));
        } finally {
            // Stopping in finally tears the run down even when an assertion fails.
            run.stop();
        }
    }
}
