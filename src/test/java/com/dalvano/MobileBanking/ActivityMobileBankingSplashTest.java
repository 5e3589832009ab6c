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

    @After
    public void stop() {
        AppConfig.navMenuEnabled = false;
        server.stop();
    }

    @Test
    public void withTheServerDownRetryShowsAndReloadsOnceItIsUp() throws Exception {
        server = BankServer.start(0);
        int port = server.port();
        server.stop();
        AppHost.start(server.url());

        ActivityMobileBankingSplash splash = AppHost.launch(ActivityMobileBankingSplash.class, new Intent());
        View retry = splash.findViewById(R.id.Retry);
        AppHost.runUntil(() -> retry.getVisibility() == View.VISIBLE);
        assertNotEquals("", ((TextView) splash.findViewById(R.id.StatusMessage)).getText().toString());

        server = BankServer.start(port);
        retry.performClick();
        Intent main = AppHost.nextStarted(splash, ActivityMobileBanking.class);

        assertEquals("Remember username", StringResource.Authentication_RememberUsername.getResourceValue());
        assertTrue(main.hasExtra("MobileConfig"));
        assertTrue(SessionState.mobileConfig.getApplicationVersionNumber() > 0);
    }

    @Test
    public void withAConnectNativeFeatureOnTheBundleIsInstalledFirst() throws Exception {
        server = BankServer.start(0);
        Context app = AppHost.start(server.url());
        AppConfig.navMenuEnabled = true;

        ActivityMobileBankingSplash splash = AppHost.launch(ActivityMobileBankingSplash.class, new Intent());
        AppHost.nextStarted(splash, ActivityMobileBanking.class);

        assertTrue(AppPreferences.getConnectNativeBundleVersion(app) > 0);
        File menu = new File(app.getFilesDir(), "ConnectNative/" + AppPreferences.getSelectedTheme(app) + "/" + app.getString(R.string.FilePath_NavigationMenu));
        assertTrue(menu.getPath(), menu.exists());
    }

    @Test
    public void aDeprecationMessageBlocksWithItsDialogAndDontShowAgainIsKept() throws Exception {
        server = BankServer.start(0);
        server.config().getAsJsonObject("appMessages").addProperty("deprecatedMessage", "Please update the app.");
        Context app = AppHost.start(server.url());
        AppPreferences.setShowDeprecatedMessages(app, true);

        ActivityMobileBankingSplash splash = AppHost.launch(ActivityMobileBankingSplash.class, new Intent());
        AppHost.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Please update the app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.findViewById(R.id.CheckBox_DoNotShowAgain).performClick();
        assertFalse(AppPreferences.shouldShowDeprecatedMessages(app));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHost.nextStarted(splash, ActivityMobileBanking.class);
    }

    @Test
    public void sevenTapsOnTheLogoWhileItCannotLoadThenADeveloperTokenAndAUrlRepointIt() throws Exception {
        server = BankServer.start(0);
        BankServer down = BankServer.start(0);
        down.stop();
        AppHost.start(down.url());
        ActivityMobileBankingSplash splash = AppHost.launch(ActivityMobileBankingSplash.class, new Intent());
        AppHost.runUntil(() -> splash.findViewById(R.id.Retry).getVisibility() == View.VISIBLE);
        for (int i = 0; i < 7; i++) {
            splash.findViewById(R.id.Banner).performClick();
        }
        Intent scan = shadowOf(splash).getNextStartedActivityForResult().intent;

        // No config yet: the token is checked with its own client id, and the next code is the URL itself.
        ActivityMobileBankingBarcodeScanner scanner = AppHost.launch(ActivityMobileBankingBarcodeScanner.class, scan);
        AppHost.scan(scanner, AppHost.developerToken("7"));
        scanner = AppHost.launch(ActivityMobileBankingBarcodeScanner.class, scanner.getIntent()); // as recreated
        shadowOf(splash).receiveResult(scan, Activity.RESULT_OK, AppHost.scanUrl(scanner, server.url()));

        assertEquals(server.url(), AppConfig.webServiceUrl);
        AppHost.nextStarted(splash, ActivityMobileBanking.class);
    }
}
