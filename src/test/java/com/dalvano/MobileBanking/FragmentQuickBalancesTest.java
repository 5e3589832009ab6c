package com.dalvano.MobileBanking;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class FragmentQuickBalancesTest {
    /** Quick account info turned on in the settings, a card chosen too: signed out, the drawer shows the chosen accounts under their groups. */
    @Test
    public void theChosenAccountsShowInTheDrawerBeforeSignIn() throws Exception {
        AppRun run = new AppRun();
        try {
            openPreferences(run);
            run.runUntilShown(QuickBalancePreferencesFragment.class).getView().findViewById(R.id.QuickAccountInfoPreferences_Settings).performClick();
            run.tap("Visa Rewards ****2222");
            assertShown(assertDrawerShowsTheChosenAccounts(run, "Visa Rewards ****2222"), "Shares", "Loans", "Cards", "$2,400.75", "$12,450.00", "$4,359.82");
        } finally {
            run.stop();
        }
    }

    /** The same with the server's config for quick balances without quick account info (the app started again to read it). */
    @Test
    public void theChosenQuickBalancesShowInTheDrawerBeforeSignIn() throws Exception {
        AppRun run = new AppRun();
        try {
            run.runUntilShown(LoginFragment.class);
            run.server.config().getAsJsonObject("quickBalance").addProperty("quickAccountInfoEnabled", false);
            run.screen = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
            openPreferences(run);
            run.runUntilShown(QuickBalancePreferencesFragment2.class).getView().findViewById(R.id.QuickBalancePreferences_Settings).performClick();
            run.tap("Savings");
            assertShown(assertDrawerShowsTheChosenAccounts(run, "Savings"), "$2,400.75", "$12,450.00", "$5,200.00");
        } finally {
            run.stop();
        }
    }

    /** Signs in, sets up Quick Access with a PIN (what quick balances need) and opens quick balance in the settings. */
    private static void openPreferences(AppRun run) throws Exception {
        run.signIn("alice", "Passw0rd!", true);
        ActivityMobileBanking main = run.main();
        main.navigateToFragment(CNFragmentQuickAccessPinSetup.createForParent(null), true);
        CNFragmentQuickAccessPinSetup setup = run.runUntilShown(CNFragmentQuickAccessPinSetup.class);
        assertTrue(run.runUntil(() -> setup.pinViews != null)); // the PIN field, once its form is built
        setup.pinViews.pinInput.setText("2468");
        setup.pinViews.pinInput.setText("2468");
        assertTrue(run.runUntil(() -> QuickAccess.isEnrolled(main) && !(run.shown() instanceof CNFragmentQuickAccessPinSetup)));
        run.open("settings", SettingsFragment.class).getView().findViewById(R.id.Settings_QuickBalance).performClick();
    }

    /** Signs out and opens the quick balances drawer: the seed's two accounts and the chosen one, no other. Returns the drawer. */
    private static View assertDrawerShowsTheChosenAccounts(AppRun run, String chosen) throws Exception {
        ActivityMobileBanking main = run.main();
        assertTrue(run.until(() -> !main.findViewById(R.id.MobileBanking_Progress).isShown()));
        main.logoutWithMessage(null);
        run.runUntilShown(PinFragment.class);
        DrawerLayout drawer = main.findViewById(R.id.MobileBanking_Drawer);
        View balances = main.findViewById(R.id.MobileBanking_QuickBalances);
        assertTrue(run.runUntil(() -> drawer.getDrawerLockMode(balances) == DrawerLayout.LOCK_MODE_UNLOCKED));
        drawer.openDrawer(balances, false);
        assertTrue(run.until(() -> AppRun.texts(balances).contains(chosen) && AppRun.texts(balances).contains("Everyday Checking")
                && AppRun.texts(balances).contains("Auto Loan")));
        assertFalse(AppRun.texts(balances).contains("Home Equity Line"));
        return balances;
    }

    /** The drawer's groups and amounts, as the app formats what the server sends. */
    private static void assertShown(View balances, String... texts) {
        for (String text : texts) assertTrue(text, AppRun.texts(balances).contains(text));
    }
}
