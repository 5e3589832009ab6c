package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvano.MobileBanking.Services.Models.GetEmailResponse;
import com.dalvano.MobileBanking.Services.Models.UserPreferenceResponse;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    /** Profile: the closed-accounts toggle is kept; a malformed e-mail address is refused, a good one kept. */
    @Test
    public void closedAccountsAndEmailChangesReachTheServer() throws Exception {
        AppRun run = SignedIn.open("alice", "Passw0rd!", "cn://settings");
        try {
            SettingsFragment settings = run.runUntilShown(SettingsFragment.class);
            SwitchCompat closed = settings.getView().findViewById(R.id.Settings_AccountPreferences_ShowClosedAccounts_Toggle);
            boolean before = closed.isChecked();
            closed.setChecked(!before);
            String preferences = run.screen.getString(R.string.WebApi_GetAccountPreferences);
            assertTrue(run.runUntil(() -> SignedIn.fetch(run, preferences, UserPreferenceResponse.class).showClosedAccounts() != before));

            settings.getView().findViewById(R.id.Settings_ChangeEmail).performClick();
            FragmentChangeEmail change = run.runUntilShown(FragmentChangeEmail.class);
            EditText email = change.getView().findViewById(R.id.ChangeEmail_Email).findViewById(R.id.LISI_Input);
            EditText confirm = change.getView().findViewById(R.id.ChangeEmail_ConfirmEmail).findViewById(R.id.LISI_Input);
            String url = run.screen.getString(R.string.WebApi_GetUserInfoEmail);
            String old = SignedIn.fetch(run, url, GetEmailResponse.class).getEmail();
            assertTrue(run.runUntil(() -> email.getText().toString().equals(old)));
            email.setText("alice.example.org");
            confirm.setText("alice.example.org");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            assertTrue(run.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
            assertEquals(old, SignedIn.fetch(run, url, GetEmailResponse.class).getEmail());
            ShadowDialog.getLatestDialog().dismiss();

            email.setText("alice@example.org");
            confirm.setText("alice@example.org");
            shadowOf(run.screen).clickMenuItem(R.id.Menu_Submit);
            assertTrue(run.runUntil(() -> "alice@example.org".equals(SignedIn.fetch(run, url, GetEmailResponse.class).getEmail())));
        } finally {
            run.stop();
        }
    }
}
