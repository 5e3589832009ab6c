package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlCard;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Models.Feature;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.jhfcu.MobileBanking.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ConnectNative template screens, each drawn from its template (from the downloaded bundle) with the server's data. */
@RunWith(RobolectricTestRunner.class)
public class CNTemplateScreensTest {
    private AppRun run;

    /** The app as built with the R.bool.Config_CN_* flags on, alice signed in and the deep link opened. */
    private AppRun start(String deeplink) throws Exception {
        AppConfig.initialize(RuntimeEnvironment.getApplication());
        AppConfig.accountsEnabled = true;
        return run = AppRun.signedIn("alice", "Passw0rd!", deeplink);
    }

    @After
    public void stop() {
        if (run != null) {
            run.stop();
        }
    }

    /** The accounts summary, each row with its available balance, and the navigation menu (an account's history, opened from the summary: AccountHistoryFragmentTest). */
    @Test
    @Config(qualifiers = "h2000dp")
    public void theAccountsSummaryAndMenuShowTheAccounts() throws Exception {
        start("cn://account-summary").runUntilShown(AccountsFragment.class);
        assertTrue(run.shows("Welcome, Alice", "Everyday Checking", "$2,400.75", "Other Bank Checking", "$1,250.00"));
        assertFalse(AppRun.texts(run.shown().getView()).contains("<<"));
        View menu = ((ViewGroup) run.main().findViewById(R.id.MobileBanking_NavigationMenu)).getChildAt(0); // the closed drawer's content
        assertTrue(run.until(() -> AppRun.texts(menu).contains("Banking\n") && AppRun.texts(menu).contains("Bill Pay")));
    }

    /** The sign-in screens (the PIN screen, Quick Access setup and PIN setup: CNFragmentQuickAccessPinSetupTest). */
    @Test
    public void theSignInScreensDrawFromTheirTemplates() throws Exception {
        run = new AppRun();
        run.runUntilShown(LoginFragment.class);
        assertTrue(run.shows("Register for online banking", "Locations"));
        run.signIn("alice", "Passw0rd!", true);
        run.main().logoutWithMessage(null);
        run.runUntilShown(LoginPasswordFragment.class);
        assertTrue(run.shows("Hello, Alice"));
    }

    /** Linked accounts and the member's addresses, phones and e-mail (the address forms in depth: SettingsFragmentTest). */
    @Test
    public void theMemberScreensShowTheMembersDataAndAnEmptyEmailIsRefusedAndAGoodOneSaved() throws Exception {
        start(null).open("linked-accounts", LinkedAccountsFragment.class);
        assertTrue(run.shows("Other Bank Checking", "Brokerage Cash"));
        run.open("member-addresses", MemberAddressesFragment.class);
        assertTrue(run.shows("12 Elm Street, Springfield", "Mailing"));
        run.open("member-phone-edit", MemberPhoneEditFragment.class);
        assertTrue(run.shows("Update Phone Numbers"));
        CNFragmentMemberEmailEdit email = run.open("member-email-edit", CNFragmentMemberEmailEdit.class);
        assertTrue(run.shows("alice@example.org", "Update E-mail"));

        // the e-mail is required: a new one typed twice can be sent, an emptied one can't
        List<EditText> fields = new ArrayList<>();
        for (View v : email.getView().getFocusables(View.FOCUS_FORWARD)) {
            if (v instanceof EditText) {
                fields.add((EditText) v);
            }
        }
        fields.get(0).setText("alice2@example.org");
        fields.get(1).setText("alice2@example.org");
        View send = run.find("Update E-mail");
        while (!send.isClickable()) {
            send = (View) send.getParent();
        }
        assertTrue(send.hasOnClickListeners());
        fields.get(0).setText("");
        assertFalse(send.hasOnClickListeners());

        // a good one sent: the form comes back with the server's new address, to be confirmed again (no error page)
        fields.get(0).setText("alice2@example.org");
        run.tap("Update E-mail");
        assertTrue(run.until(() -> run.shown() == email && !fields.get(1).isShown()));
        assertTrue(run.shows("alice2@example.org", "Update E-mail"));
    }

    /** Card control for a member with no registered card: its landing page, then the member's cards to add (the card-control screens, add card and alert devices: CardControlCardDetailFragmentTest). */
    @Test
    public void cardControlLandsOnItsTemplateForAMemberWithoutCards() throws Exception {
        run = AppRun.signedIn("dave", "Dave#2026", null);
        run.open("card-control", CardControlListFragment.class);
        assertTrue(run.shows("Card Controls", "Turn your cards on and off, set spending limits and choose where and how they can be used."));
        run.tap("Get Started");
        run.runUntilShown(CNFragmentCardControlAddCard.class);
        // no card of the member's to add: the add-card screen says so
        assertEquals("No cards subtitle", ((TextView) run.dialog().findViewById(android.R.id.message)).getText().toString());
    }

    /** The add-card, card detail, add-account and confirmation screens' features, kept in a saved state (a parcel), come back as themselves with their own templates. */
    @Test
    public void subScreenFeaturesComeBackFromAParcelAsThemselves() throws Exception {
        run = AppRun.signedIn(null, null, null);
        for (BaseMobileBankingFragment screen : new BaseMobileBankingFragment[] {CNFragmentCardControlAddCard.newInstance(run.main()),
                CardControlCardDetailFragment.newInstance(run.main(), new CNCardControlCard()),
                LinkedAccountsAddAccountFragment.newInstance(run.main()), LinkedAccountsConfirmationFragment.newInstance(run.main())}) {
            Bundle state = new Bundle();
            state.putParcelable("feature", screen.getFeature());
            Parcel parcel = Parcel.obtain();
            parcel.writeBundle(state);
            parcel.setDataPosition(0);
            Feature back = parcel.readBundle(getClass().getClassLoader()).getParcelable("feature");
            assertEquals(screen.getFeature().getClass(), back.getClass());
            assertEquals(screen.getFeature().getCNTemplateFilePath(run.main()), back.getCNTemplateFilePath(run.main()));
        }
    }
}
