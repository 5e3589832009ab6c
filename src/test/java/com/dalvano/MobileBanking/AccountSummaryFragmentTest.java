/*
 * Robolectric tests of the account summary on a screen 2000dp tall. One test opens the summary and
 * checks the open accounts it lists, the absent closed account and the promotion header. The other
 * turns on the show-closed-accounts preference in settings, then signs out and back in. It then
 * follows the closed account's dialog back to settings to turn the preference off, reading the
 * preference stored on the server after each change.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Services.Models.UserPreferenceResponse;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class AccountSummaryFragmentTest {
    @Test
    public void listsTheOpenAccountsUnderThePromotion() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            assertTrue(app.shows("Everyday Checking", "Savings", "Auto Loan", "Visa Rewards ****2222", "Other Bank Checking"));
            // Holiday Club is the closed account, so with the preference off it must not appear
            // anywhere in the summary's view.
            assertFalse(AppRun.texts(summary.getView()).contains("Holiday Club"));
            ListView list = summary.getView().findViewById(R.id.AccountSummary_List);
            // The promotion is added as a list header, so the header count is awaited before the
            // promotion view is looked up.
            assertTrue(app.until(() -> list.getHeaderViewsCount() > 0));
            assertNotNull(list.findViewById(R.id.AccountSummary_Promotion));
        } finally {
            app.stop();
        }
    }

    /** With the closed-accounts preference on, the closed account is listed at the next sign-in and offers to hide closed accounts again. */
    @Test
    public void theClosedAccountsPreferenceListsAClosedAccountThatOffersToHideThem() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", "cn://settings");
        try {
            // The summary shown at sign-in keeps its accounts (without the closed one) once they arrive.
            assertTrue(app.until(() -> SessionState.memberAccounts != null));
            // The preferences endpoint path comes from resources, so the test fetches the same
            // endpoint the app uses.
            String preferences = app.screen.getString(R.string.WebApi_GetAccountPreferences);
            SwitchCompat closed = app.runUntilShown(SettingsFragment.class).getView().findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Toggle);
            assertTrue(app.until(closed::isShown));
            closed.setChecked(true);
            // The toggle's effect is confirmed on the server, by fetching the preference response
            // until it reports that closed accounts are shown.
            assertTrue(app.runUntil(() -> app.fetch(preferences, UserPreferenceResponse.class).showClosedAccounts()));
            app.main().logoutWithMessage(null);
            // Sign-out counts as done once the session is logged out and a resumed screen other
            // than settings is in front.
            assertTrue(app.runUntil(() -> !SessionState.loggedIn && app.shown() != null && app.shown().isResumed() && !(app.shown() instanceof SettingsFragment)));
            app.authenticate("alice", "Passw0rd!", true);

            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            // With the preference stored as on, the closed account is now a row. Tapping it opens
            // a dialog whose settings button leads back to the same toggle.
            app.tapRow(summary.getView().findViewById(R.id.AccountSummary_List), "Holiday Club");
            app.dialog().findViewById(R.id.HideClosedAccounts_Settings).performClick();
            SwitchCompat again = app.runUntilShown(SettingsFragment.class).getView().findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Toggle);
            assertTrue(app.until(() -> again.isShown() && again.isChecked()));
            again.setChecked(false);
            // Unchecking must also reach the server, leaving the preference off for any later
            // test.
            assertTrue(app.runUntil(() -> !app.fetch(preferences, UserPreferenceResponse.class).showClosedAccounts()));
        } finally {
            app.stop();
        }
    }
}
