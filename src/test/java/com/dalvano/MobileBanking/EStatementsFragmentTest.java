package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EStatementsFragmentTest {
    @Test
    public void acceptsTheDisclosureAndDownloadsAStatement() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        // The try/finally makes sure app.stop is called even when an assertion throws part-way
        // through.
        try {
            // Expected URLs are built as base plus a path, for example base + "web/estatements",
            // so they match only when url() ends with a slash.
            String base = app.server.url();
            // A PDF viewer on the device.
            ResolveInfo viewer = new ResolveInfo();
            viewer.activityInfo = new ActivityInfo();
            viewer.activityInfo.packageName = "com.example.pdf";
            viewer.activityInfo.name = "Viewer";
            // The filter accepts ACTION_VIEW of type application/pdf in the default category, so a
            // PDF view intent started by the app resolves to this viewer.
            viewer.filter = new IntentFilter(Intent.ACTION_VIEW, "application/pdf");
            viewer.filter.addCategory(Intent.CATEGORY_DEFAULT);
            viewer.isDefault = true;
            shadowOf(app.main().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW).setType("application/pdf"), viewer);

            com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator.navigate(app.main(), android.net.Uri.parse("cn://e-statements"));
            // The disclosure must be accepted before the statements screen replaces it.
            app.runUntilShown(EStatementDisclosureFragment.class).getView().findViewById(R.id.EStatementDisclosure_btnAccept).performClick();
            // Both conditions are awaited because the fragment can be shown before its web view
            // has loaded any URL; until returns false on timeout, which fails the assertion.
            assertTrue(app.until(() -> app.shown() instanceof EStatementsFragment && WebMoneyScreensTest.loaded(app.shown()) != null));
            EStatementsFragment statements = (EStatementsFragment) app.shown();
            assertEquals(base + "web/estatements", WebMoneyScreensTest.loaded(statements));

            // The page lists alice's statements; a tap on one hands its link to the web view's client, as a web view does.
            Matcher link = Pattern.compile("href=\"([^\"]+)\">November 2025<").matcher(NextLoginStepsFragmentTest.page(base + "web/estatements", null));
            assertTrue(link.find());
            WebView web = WebMoneyScreensTest.find(statements.getView());
            // A true result means the client took over the link instead of letting the web view
            // navigate to it.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1)));
            Intent[] opened = new Intent[1];
            // Polls for up to 15 s with 10 ms sleeps, idling the main looper each round so posted
            // work runs; if no activity starts, opened[0] stays null and the next line throws.
            for (long end = System.currentTimeMillis() + 15000; opened[0] == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
                shadowOf(android.os.Looper.getMainLooper()).idle();
                opened[0] = shadowOf(app.main()).getNextStartedActivity();
            }
            assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
            // The URI must use the org.jhfcu.MobileBanking.files authority and a name of the form
            // DownloadedStatement_….pdf; the actual URI is the failure message.
            assertTrue(opened[0].getData().toString(), opened[0].getData().toString().matches("content://org.jhfcu.MobileBanking.files/DownloadedStatement_.*\\.pdf"));
            // The viewer, another app, may read the URI: the provider is exported with no read permission, or the intent grants it.
            ProviderInfo provider = app.main().getPackageManager().resolveContentProvider(opened[0].getData().getAuthority(), 0);
            // Either route to read access passes: an exported provider without a read permission,
            // or a granting provider plus the read-grant flag on the intent.
            assertTrue((provider.exported && provider.readPermission == null)
                    || (provider.grantUriPermissions && (opened[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0));

            DocumentCenterFragment documents = app.open("document-center", DocumentCenterFragment.class);
            // The result is not asserted here; a timeout leaves loaded null, and the next
            // assertEquals fails on that.
            app.until(() -> WebMoneyScreensTest.loaded(documents) != null);
            assertEquals(base + "web/documents", WebMoneyScreensTest.loaded(documents));
            assertEquals("Document center", WebMoneyScreensTest.title(base + "web/documents"));
        } finally {
            app.stop();
        }
    }
}
