/*
 * Robolectric tests of the splash activity against a BankServer on a local port, with each test's
 * server stopped in stop() after AppRun.settle(). They cover four cases. A retry shows while the
 * server is down and reloads once it is up. The ConnectNative bundle is installed and the main
 * screen opens only once. A deprecation dialog blocks, and its don't-show-again box is stored.
 * Finally, seven banner taps after a failed load open the scanner, and a scanned developer token
 * followed by a URL repoints the web service address.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppConfig;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.io.File;

import org.jhfcu.MobileBanking.R;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BankServer;

@RunWith(RobolectricTestRunner.class)
public class ActivityMobileBankingSplashTest {
    private BankServer server;

    /**
     * Runs after each test, settling the app before stopping whichever server the test left in the
     * field.
     */
    @After
    public void stop() {
        AppRun.settle();
        server.stop();
    }

    @Test
    public void withTheServerDownRetryShowsAndReloadsOnceItIsUp() throws Exception {
        // The server is started only to learn a port and is stopped at once, so the app is pointed
        // at a port with nothing listening; the same port is reused below.
        server = BankServer.start(0);
        int port = server.port();
        server.stop();
        AppRun.start(server.url());

        ActivityMobileBankingSplash splash = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
        View retry = splash.findViewById(R.id.Retry);
        // Retry becomes visible after the failed load, and the status message must then hold some
        // text.
        AppRun.runMainUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertNotEquals("", ((TextView) splash.findViewById(R.id.StatusMessage)).getText().toString());

        // The server comes up on the port the app already points at, so the retry can reach it.
        server = BankServer.start(port);
        retry.performClick();
        Intent main = AppRun.nextStarted(splash, ActivityMobileBanking.class);

        // The loaded string resource, the MobileConfig extra and a positive version number show
        // that the config came from the server after the retry.
        assertEquals("Remember username", StringResource.Authentication_RememberUsername.getResourceValue());
        assertTrue(main.hasExtra("MobileConfig"));
        assertTrue(SessionState.mobileConfig.getApplicationVersionNumber() > 0);
    }

    @Test
    public void withAConnectNativeFeatureOnTheBundleIsInstalledFirst() throws Exception {
        server = BankServer.start(0);
        Context app = AppRun.start(server.url());

        ActivityMobileBankingSplash splash = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
        AppRun.nextStarted(splash, ActivityMobileBanking.class);
        AppRun.settle();
        // After settling, no second start of the main screen may be queued.
        assertNull("the main screen opened once", shadowOf(splash).getNextStartedActivity());

        // The bundle counts as installed when a version is stored and the navigation menu file
        // exists under the selected theme's folder.
        assertTrue(AppPreferences.getConnectNativeBundleVersion(app) > 0);
        File menu = new File(app.getFilesDir(), "ConnectNative/" + AppPreferences.getSelectedTheme(app) + "/" + app.getString(R.string.FilePath_NavigationMenu));
        assertTrue(menu.getPath(), menu.exists());
    }

    @Test
    public void aDeprecationMessageBlocksWithItsDialogAndDontShowAgainIsKept() throws Exception {
        server = BankServer.start(0);
        // Adding a deprecatedMessage to the server config's appMessages is what brings up the
        // dialog.
        server.config().getAsJsonObject("appMessages").addProperty("deprecatedMessage", "Please update the app.");
        Context app = AppRun.start(server.url());
        // With the preference set to show, no earlier don't-show-again choice can hide the dialog.
        AppPreferences.setShowDeprecatedMessages(app, true);

        ActivityMobileBankingSplash splash = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
        AppRun.runMainUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please update the app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // While the dialog is up, the main screen must not have started, which is what makes the
        // dialog blocking.
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.CheckBox_DoNotShowAgain).performClick();
        // The checkbox click alone stores the preference, before the positive button lets the
        // splash go on.
        assertFalse(AppPreferences.shouldShowDeprecatedMessages(app));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.nextStarted(splash, ActivityMobileBanking.class);
    }

    @Test
    public void sevenTapsOnTheLogoWhileItCannotLoadThenADeveloperTokenAndAUrlRepointIt() throws Exception {
        // Two servers are used: one is stopped so the splash fails and shows Retry, and the other
        // runs and its URL is scanned in later.
        server = BankServer.start(0);
        BankServer down = BankServer.start(0);
        down.stop();
        AppRun.start(down.url());
        ActivityMobileBankingSplash splash = AppRun.launch(ActivityMobileBankingSplash.class, new Intent());
        AppRun.runMainUntil(() -> splash.findViewById(R.id.Retry).getVisibility() == View.VISIBLE);
        // Seven banner taps while the load has failed open the scanner for a result.
        for (int i = 0; i < 7; i++) {
            splash.findViewById(R.id.Banner).performClick();
        }
        Intent scan = shadowOf(splash).getNextStartedActivityForResult().intent;

        // No config yet: the token is checked with its own client id, and the next code is the URL itself.
        ActivityMobileBankingBarcodeScanner scanner = AppRun.launch(ActivityMobileBankingBarcodeScanner.class, scan);
        // The first scan is a developer token for client id 7.
        AppRun.scan(scanner, AppRun.developerToken("7"));
        scanner = AppRun.launch(ActivityMobileBankingBarcodeScanner.class, scanner.getIntent()); // as recreated
        // The second scan yields the live server's URL, delivered as the result of the splash's
        // scan request.
        shadowOf(splash).receiveResult(scan, Activity.RESULT_OK, AppRun.scanUrl(scanner, server.url()));

        // The web service address now names the live server, and the splash goes on to open the
        // main screen.
        assertEquals(server.url(), AppConfig.webServiceUrl);
        AppRun.nextStarted(splash, ActivityMobileBanking.class);
    }
}
