/*
 * Drives the main activity under Robolectric against a local bank server, started from the splash
 * screen as the launcher starts it. One test stays signed out and checks that opening a feature
 * from the drawer, a deep link or logout switches SessionState's feature but still shows the
 * sign-in screen. Another signs in on the form and walks the drawer, then logs out. The third
 * unlocks the developer menu from the help screen and switches the service URL through two QR
 * scans. The three tests share static app state, which the teardown resets.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.ActionType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Utilities.AppConfig;

import org.jhfcu.MobileBanking.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.BankServer;

/**
 * Each test must set server, because teardown stops it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityMobileBankingTest {
    private BankServer server;

    @After
    public void stop() {
        // The flag is static and outlives the test, so a test that set it (the developer-token
        // one) would otherwise leak it into the next test.
        AppConfig.reservedFlag = false;
        // Waits for queued requests and app threads to finish before the server goes away, so none
        // of them reaches the next test's app.
        AppRun.settle();
        server.stop();
    }

    @Test
    public void menuFromTheTemplateDeepLinksAndLogoutRouteThroughTheLayeredSignIn() throws Exception {
        server = BankServer.start(0);
        AppRun.start(server.url());
        ActivityMobileBankingSplash splash = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
        // The main activity is built from the intent the splash started; any other intents the
        // splash fires first are skipped.
        ActivityMobileBanking main = AppRun.launch(ActivityMobileBanking.class, AppRun.nextStarted(splash, ActivityMobileBanking.class));

        // Opening: the accounts, behind the sign-in.
        AppRun.runMainUntil(() -> content(main) instanceof LoginFragment);
        // Signed out, the first feature is Accounts, shown through its sign-in screen.
        assertEquals(FeatureType.Accounts, SessionState.feature.getFeatureType());

        // The drawer lists the template's menu; an item opens its feature (behind the sign-in).
        View menu = main.findViewById(R.id.MobileBanking_NavigationMenu);
        AppRun.runMainUntil(() -> find(menu, "Transfers") != null);
        View row = find(menu, "Transfers");
        // The matching text view itself takes no clicks, so this climbs to the enclosing row that
        // has the listener.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        // The feature changes even though the member is signed out, and the content frame keeps
        // the sign-in screen.
        AppRun.runMainUntil(() -> SessionState.feature.getFeatureType() == FeatureType.Transfers);
        assertEquals(LoginFragment.class, content(main).getClass());

        // A link to no known feature falls back to the accounts, still behind their sign-in.
        main.onNewIntent(new Intent().putExtra("Deeplink", "cn://no-such-feature"));
        AppRun.runMainUntil(() -> SessionState.feature.getFeatureType() == FeatureType.Accounts);
        // The fallback lands on the accounts' sign-in action, not just the accounts feature.
        assertEquals(ActionType.AccountsLogin, SessionState.featureAction.getActionType());
        assertEquals(LoginFragment.class, content(main).getClass());

        // A deep link from a notification.
        main.onNewIntent(new Intent().putExtra("Deeplink", "cn://member-addresses"));
        AppRun.runMainUntil(() -> SessionState.feature.getFeatureType() == FeatureType.MemberAddresses);
        assertEquals(LoginFragment.class, content(main).getClass());

        // Logout goes back to the sign-in of the accounts.
        main.logoutWithMessage(null);
        AppRun.runMainUntil(() -> SessionState.feature.getFeatureType() == FeatureType.Accounts);
        assertEquals(LoginFragment.class, content(main).getClass());
    }

    /** The app as shipped, from the launcher and a sign-in on the form: the drawer's rows open their features, and Log Out signs out. */
    @Test
    public void theDrawerOfASignedInMemberOpensFeaturesAndLogsOut() throws Exception {
        // Null arguments mean no sign-in through Authenticator and no deep link: the app is left
        // at its launcher start.
        AppRun run = AppRun.signedIn(null, null, null);
        server = run.server;
        // Types the credentials and presses Done on the password field, with remember-me off, then
        // waits until a session is open and a non-login screen is shown.
        run.signIn("alice", "Passw0rd!", false);

        run.tapMenu("Bill Pay");
        run.runUntilShown(BillPaySelectAccountFragment.class);
        run.tapMenu("Card Alerts");
        run.runUntilShown(CardAlertsFragment.class);
        run.tapMenu("Transfers");
        run.runUntilShown(TransfersDashboardFragment.class);

        // The menu was built anew at sign-in, and again at logout.
        String menu = run.tapMenu("Log Out");
        assertFalse(menu, menu.contains("Sign In"));
        // Logout is complete only when the session flag is cleared and the sign-in screen is in
        // the content frame.
        assertTrue(run.runUntil(() -> !SessionState.loggedIn && run.shown() instanceof LoginFragment));
        menu = run.tapMenu("Sign In");
        // The signed-out menu must drop both the logout row and signed-in-only rows.
        assertFalse(menu, menu.contains("Log Out") || menu.contains("FICO Credit Score"));
        run.runUntilShown(LoginFragment.class);
    }

    @Test
    public void aDeveloperTokenOnTheHelpScreenThenAUrlIdentifierFromTheDeveloperMenuChangeTheUrl() throws Exception {
        server = BankServer.start(0);
        // Configs from 2017.2 on take the client id from the config and look URL identifiers up in it.
        server.config().addProperty("applicationVersionNumber", 2017.2);
        // This client id matches the developer token scanned below, whose hash is the SHA-256 of
        // the same id.
        server.config().getAsJsonObject("qrCode").addProperty("clientId", 42);
        AppRun.start(server.url());
        ActivityMobileBankingSplash splash = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
        ActivityMobileBanking main = AppRun.launch(ActivityMobileBanking.class, AppRun.nextStarted(splash, ActivityMobileBanking.class));
        AboutUsHelpFragment help = AboutUsHelpFragment.newInstance();
        main.navigateToFragment(help, true);
        AppRun.runMainUntil(() -> help.getView() != null);
        // Seven taps on the version text are what start the scanner checked on the next line.
        for (int i = 0; i < 7; i++) {
            help.getView().findViewById(R.id.Help_AppVersion).performClick();
        }
        Intent scan = shadowOf(main).getNextStartedActivityForResult().intent;
        ActivityMobileBankingBarcodeScanner scanner = AppRun.launch(ActivityMobileBankingBarcodeScanner.class, scan);
        AppRun.scan(scanner, AppRun.developerToken("42"));
        // The scanner's result intent is handed straight to the help fragment under that request
        // code, with an OK result.
        help.onActivityResult(1401, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        // Accepting the token sets this flag; teardown clears it.
        assertTrue(AppConfig.reservedFlag);

        main.findViewById(R.id.Developer_Menu_ChangeURL).performClick();
        scan = shadowOf(main).getNextStartedActivityForResult().intent;
        // Scans the identifier "second" and confirms the scanner's dialog; the scanner's result
        // intent is then delivered to the main activity.
        Intent result = AppRun.scanUrl(AppRun.launch(ActivityMobileBankingBarcodeScanner.class, scan), "second");
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, result);
        assertEquals("http://127.0.0.1:8081/", AppConfig.webServiceUrl);
    }

    private static Fragment content(ActivityMobileBanking main) {
        // Null when no fragment is in the content frame yet.
        return main.getSupportFragmentManager().findFragmentById(R.id.MobileBanking_ContentFrame);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one; unlike
     * AppRun.find it ignores visibility. Returns null when nothing matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
