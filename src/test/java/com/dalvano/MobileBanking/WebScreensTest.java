/*
 * Drives a signed-in app to each web and SSO screen through deep links, the drawer, taps and
 * dialogs. It then checks either the URL the shared WebView last loaded or the Intent the app
 * started instead. loads is the common check: it waits for the WebView with id
 * MobileBanking_WebView to be shown with exactly the server's URL, then requires the server's page
 * at that URL to have a title. Installing the wallet is faked through Robolectric's
 * ShadowPackageManager, and dialogs are read through ShadowDialog. Each test signs in its own
 * AppRun and stops it in finally.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;

@RunWith(RobolectricTestRunner.class)
public class WebScreensTest {

    /** Web and SSO screens (and the alerts pages): each opens the page the server's config or SSO reply names. */
    @Test
    public void webScreensLoadWhatTheServerGives() throws Exception {
        // The link given to signedIn is how the first screen in the table is reached, so the loop
        // does not navigate for it.
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://checking-rewards");
        try {
            // Each row is a deep link, then the page path expected under the server URL, then
            // optionally a text to tap once there. The settings link appears twice, each time
            // tapping a different title, so one link covers both alert pages.
            String[][] screens = {
                    {"cn://checking-rewards", "web/rewards"},
                    {"cn://better-lobby", "web/lobby"},
                    {"cn://account-openings", "web/join"},
                    {"cn://travel-notifications", "web/travel"},
                    {"cn://card-alerts", "web/cardalerts", "Alerts"},
                    {"cn://settings", "web/alerts/inbox", "Alerts inbox title"},
                    {"cn://settings", "web/alerts/manage", "Alerts management title"},
                    {"cn://mortgage-application", "web/mortgage"},
                    {"cn://loan-offers", "web/loanoffers"},
                    {"cn://go-to-my-card", "web/gotomycard"},
            };
            for (String[] screen : screens) {
                if (!screen[0].equals("cn://checking-rewards")) {
                    // FragmentNavigator needs the app's own activity type, hence the cast of the
                    // run's current screen.
                    FragmentNavigator.navigate((ActivityMobileBanking) run.screen, Uri.parse(screen[0]));
                }
                if (screen.length > 2) {
                    run.tap(screen[2]);
                }
                // The link is the assertion message, so a failure names the screen that did not
                // load.
                assertTrue(screen[0], loads(run, screen[1]));
            }
            // the promotion over the accounts opens in the app
            AccountSummaryFragment summary = run.open("account-summary", AccountSummaryFragment.class);
            // Waiting for the promotion view is needed because it appears only after the summary
            // has loaded.
            assertTrue(run.until(() -> summary.getView().findViewById(R.id.AccountSummary_Promotion) != null));
            summary.getView().findViewById(R.id.AccountSummary_Promotion).performClick();
            assertTrue(loads(run, "web/loans/apply"));
        } finally {
            run.stop();
        }
    }

    /** Deals from the drawer, location allowed: after its wait the page loads with the device's position, which the server's page shows; opened again after the device moves, the new one. */
    @Test
    public void dealsLoadOffersNearTheDevice() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // The first position is set before Deals is opened, so the first load already carries
            // it.
            ShadowSupportMapFragment.device(new double[] {40.7128, -74.006});
            run.tapMenu("Deals");
            // The expected query keeps the order channel, latitude, longitude, with each
            // coordinate written as given, such as -74.006 rather than -74.0060.
            String page = "web/solutions?channel=Mobile&latitude=40.7128&longitude=-74.006";
            assertTrue(page, loads(run, page));
            // Fetches the same URL from the server and checks that the page echoes the position
            // back, not just that the app asked for it.
            assertTrue(NextLoginStepsFragmentTest.page(run.server.url() + page, null).contains("<p>Near 40.7128, -74.006</p>"));

            // the device moves; Deals opened again sends and shows the new position
            ShadowSupportMapFragment.moveTo(new double[] {34.0522, -118.2437});
            // Leaving for Transfers and waiting until it shows makes the second Deals tap a fresh
            // open, so the load that follows has to use the moved position.
            run.tapMenu("Transfers");
            run.runUntilShown(TransfersDashboardFragment.class);
            run.tapMenu("Deals");
            page = "web/solutions?channel=Mobile&latitude=34.0522&longitude=-118.2437";
            assertTrue(page, loads(run, page));
            assertTrue(NextLoginStepsFragmentTest.page(run.server.url() + page, null).contains("<p>Near 34.0522, -118.2437</p>"));
        } finally {
            run.stop();
        }
    }

    /** Credit card SSO: "more details" opens the server's page in the app, "my card info" in the browser, as the server says. */
    @Test
    @Config(qualifiers = "h2000dp")
    public void creditCardSsoOpensWhereTheServerSays() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            AccountSummaryFragment summary = run.open("account-summary", AccountSummaryFragment.class);
            assertTrue(run.tapRow(summary.getView().findViewById(R.id.AccountSummary_List), "Visa Rewards ****2222"));
            HistoryFragment history = run.runUntilShown(HistoryFragment.class);
            // isShown is true only when the option and all its ancestors are visible, so this
            // waits until it can really be tapped.
            assertTrue(run.until(() -> history.getView().findViewById(R.id.History_CardDetailsOption) != null && history.getView().findViewById(R.id.History_CardDetailsOption).isShown()));
            history.getView().findViewById(R.id.History_CardDetailsOption).performClick();
            assertTrue(loads(run, "web/card"));

            // Back returns to the card's history, where the second option is tapped.
            run.main().onBackPressed();
            run.runUntilShown(HistoryFragment.class).getView().findViewById(R.id.History_MyCardInfoOption).performClick();
            // Peeking leaves the started Intent queued; getNextStartedActivity below then takes
            // it.
            AppRun.runMainUntil(() -> shadowOf(run.screen).peekNextStartedActivity() != null);
            Intent browser = shadowOf(run.screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, browser.getAction());
            // The browser Intent carries the server's URL unchanged.
            assertEquals(run.server.url() + "web/mycard", browser.getDataString());
        } finally {
            run.stop();
        }
    }

    /** Digital wallet: without the wallet app the store is offered; with it, the wallet starts with the server's SSO payload. */
    @Test
    public void digitalWalletStartsTheWalletOrOffersTheStore() throws Exception {
        AppRun run = AppRun.signedIn("alice", "Passw0rd!", "cn://card-valet");
        try {
            run.tap("Open Card Valet");
            // the store offer (Yes / Cancel), not the wallet prompt that sign-in may have shown
            assertTrue(run.until(() -> showing(ShadowDialog.getLatestDialog(), "Cancel")));
            // The positive button of the store offer, its Yes.
            run.answer(DialogInterface.BUTTON_POSITIVE);
            AppRun.runMainUntil(() -> shadowOf(run.screen).peekNextStartedActivity() != null);
            // With no wallet installed, the app sends the user to the store listing for the
            // wallet's package.
            assertEquals("market://details?id=com.example.wallet", shadowOf(run.screen).getNextStartedActivity().getDataString());

            // Registers the wallet package with a main activity that has a launcher filter, so a
            // lookup for the package's launchable activity finds walletMain.
            PackageInfo wallet = new PackageInfo();
            wallet.packageName = "com.example.wallet";
            wallet.applicationInfo = new ApplicationInfo();
            wallet.applicationInfo.packageName = wallet.applicationInfo.processName = wallet.packageName;
            ComponentName walletMain = new ComponentName(wallet.packageName, "com.example.wallet.Main");
            ShadowPackageManager packages = shadowOf(run.screen.getPackageManager());
            packages.installPackage(wallet);
            packages.addActivityIfNotPresent(walletMain);
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            packages.addIntentFilterForActivity(walletMain, launcher);
            run.tap("Open Card Valet");
            AppRun.runMainUntil(() -> shadowOf(run.screen).peekNextStartedActivity() != null);
            Intent started = shadowOf(run.screen).getNextStartedActivity();
            assertEquals(walletMain, started.getComponent());
            // The SSO payload from the server is passed to the wallet as a string extra named
            // ssoPayload.
            assertEquals("payload-100200", started.getStringExtra("ssoPayload"));
        } finally {
            run.stop();
        }
    }

    /**
     * The expected URL is the server URL plus page; server.url() ends with '/', as every caller
     * passes a path without one. Because of &&, the server page's title is fetched only after the
     * wait succeeded.
     */
    private static boolean loads(AppRun run, String page) throws Exception {
        String expected = run.server.url() + page;
        return run.until(() -> {
            WebView web = run.screen.findViewById(R.id.MobileBanking_WebView);
            return web != null && web.isShown() && expected.equals(shadowOf(web).getLastLoadedUrl());
        }) && !WebMoneyScreensTest.title(expected).isEmpty();
    }

    /**
     * Null-safe, since no dialog may have been shown yet. It matches when any text in the dialog's
     * window equals the given one.
     */
    private static boolean showing(android.app.Dialog dialog, String text) {
        return dialog != null && dialog.isShowing() && AppRun.texts(dialog.getWindow().getDecorView()).contains(text);
    }
}
