package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
public class FragmentQuickAccountInfoTest {
    /** Quick balances turned on in the settings, one more account chosen: signed out, the drawer shows the chosen accounts. */
    @Test
    public void theChosenAccountsShowInTheDrawerBeforeSignIn() throws Exception {
        AppRun run = new AppRun();
        try {
            run.signIn("alice", "Passw0rd!", true);
            ActivityMobileBanking main = run.main();
            main.navigateToFragment(CNFragmentQuickAccessPinSetup.createForParent(null), true);
            CNFragmentQuickAccessPinSetup setup = run.runUntilShown(CNFragmentQuickAccessPinSetup.class);
            setup.pinViews.pinInput.setText("2468");
            setup.pinViews.pinInput.setText("2468");
            assertTrue(run.runUntil(() -> QuickAccess.isEnrolled(main) && !(run.shown() instanceof CNFragmentQuickAccessPinSetup)));

            run.open("settings", SettingsFragment.class).getView().findViewById(R.id.Settings_QuickBalance).performClick();
            run.runUntilShown(QuickBalancePreferencesFragment.class).getView().findViewById(R.id.QuickAccountInfoPreferences_Settings).performClick();
            run.tap("Savings");
            assertTrue(run.until(() -> !main.findViewById(R.id.MobileBanking_Progress).isShown()));

            main.logoutWithMessage(null);
            run.runUntilShown(PinFragment.class);
            DrawerLayout drawer = main.findViewById(R.id.MobileBanking_Drawer);
            View balances = main.findViewById(R.id.MobileBanking_QuickBalances);
            assertTrue(run.runUntil(() -> drawer.getDrawerLockMode(balances) == DrawerLayout.LOCK_MODE_UNLOCKED));
            drawer.openDrawer(balances, false);
            assertTrue(run.until(() -> AppRun.texts(balances).contains("Savings") && AppRun.texts(balances).contains("Everyday Checking")
                    && AppRun.texts(balances).contains("Auto Loan")));
            assertFalse(AppRun.texts(balances).contains("Home Equity Line"));
        } finally {
            run.stop();
        }
    }
}
