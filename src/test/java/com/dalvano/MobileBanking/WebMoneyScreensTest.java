/*
 * Opens the money and loan web screens in a signed-in run and checks what each screen's WebView
 * loaded, read through Robolectric's ShadowWebView. find walks a fragment's views for its WebView.
 * loaded turns whichever of loadUrl, loadData or loadDataWithBaseURL was used into one string,
 * either a URL or the HTML itself. title fetches a server page so a matching URL with no real page
 * behind it still fails. modal finds the showing dialog that a link opens. Each test signs in its
 * own AppRun and stops it in finally.
 */
package com.dalvano.MobileBanking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.WebViewDialogFragment;

import org.jhfcu.MobileBanking.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

/**
 * Every test here runs with a resource qualifier for a screen 2000dp tall.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class WebMoneyScreensTest {
    @Test
    public void eachWebScreenLoadsThePageTheServerGives() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            String base = app.server.url();
            // Insertion order is kept so the wanted and seen reports below list the screens in the
            // same order.
            Map<Fragment, String> screens = new LinkedHashMap<>();
            screens.put(MoneyDesktopFragment.newInstance(), base + "web/moneydesktop");
            screens.put(FicoCreditScoreFragment.newInstance(), base + "web/fico");
            // This screen's expectation is its HTML rather than a URL, because loaded returns the
            // page content when the view was filled with loadData.
            screens.put(CreditScoreWebFragment.newInstance(), "<html><body><h1>Your credit score: 742</h1></body></html>");
            screens.put(BillMatrixFragment.newInstance("0050"), base + "web/billmatrix?account=0050");
            screens.put(CheckFreeWebViewFragment.newInstance(), base + "web/checkfree");
            screens.put(StopPaymentFragment.newInstance(), base + "web/stoppay");
            screens.put(LoanPaymentWebFragment.newInstance(), base + "web/loans/pay");
            screens.put(HouseholdPermissionsFragment.newInstance(), base + "web/householding");
            screens.put(SendMoneyFragment.newInstance(), base + "web/sendmoney");
            screens.put(LoanApplicationFragment.newInstance(), base + "web/loans/apply");
            // Both reports are built whole and compared once, so a failure shows every mismatched
            // screen at once instead of only the first.
            StringBuilder seen = new StringBuilder(), wanted = new StringBuilder();
            for (Map.Entry<Fragment, String> screen : screens.entrySet()) {
                app.main().navigateToFragment(screen.getKey(), true);
                app.until(() -> loaded(screen.getKey()) != null);
                String name = screen.getKey().getClass().getSimpleName();
                String url = loaded(screen.getKey());
                // A URL on the test server whose page has no title gets " (no page)" appended,
                // which wanted never has. So "StopPaymentFragment <base>web/stoppay" served
                // without a title fails the comparison even though the URL matches.
                seen.append(name).append(' ').append(url).append(url.startsWith(base) && title(url).isEmpty() ? " (no page)" : "").append('\n');
                wanted.append(name).append(' ').append(screen.getValue()).append('\n');
            }
            assertEquals(wanted.toString(), seen.toString());
        } finally {
            app.stop();
        }
    }

    @Test
    public void advancePayRolloverOpensFromTheLoanHistory() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // Reaches the rollover the way a user does: account summary, then the Auto Loan row,
            // then its history, then the rollover item by its resource text.
            AccountSummaryFragment summary = app.open("account-summary", AccountSummaryFragment.class);
            app.tapRow(summary.getView().findViewById(R.id.AccountSummary_List), "Auto Loan");
            app.runUntilShown(HistoryFragment.class);
            app.tap(StringResource.AdvancedPayRollover_LoanTitle.getResourceValue());
            AdvancePayRolloverFragment rollover = app.runUntilShown(AdvancePayRolloverFragment.class);
            app.until(() -> loaded(rollover) != null);
            // The URL must match exactly, query string included.
            assertEquals(app.server.url() + "web/advancepay", loaded(rollover));
        } finally {
            app.stop();
        }
    }

    @Test
    public void aStatusPageWithColoursShowsWholeAndAnExternalLinkWithoutUrlIsHandled() throws Exception {
        AppRun app = AppRun.signedIn("alice", "Passw0rd!", null);
        try {
            // The HTML holds '%' and '#', which the data URL made by loadData treats specially.
            // The equality check below therefore also proves that loaded gives the page back as
            // written.
            String html = "<p style=\"color:#2e7d32\">You can deposit 100% of a check up to $2,500.</p>";
            DepositEnrollmentStatusFragment status = DepositEnrollmentStatusFragment.newInstance(html);
            app.main().navigateToFragment(status, true);
            app.until(() -> loaded(status) != null);
            assertEquals(html, loaded(status));
            WebView web = find(status.getView());
            // True from shouldOverrideUrlLoading means the client takes the link itself and the
            // WebView does not navigate. This link carries no url parameter.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dalvano-mobile://external"));
            // The same in the modal page that a link opens.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "dalvano-mobile://modal?url=https://www.example.org/help"));
            // The modal link opens a dialog; wait until it is showing before reading its WebView.
            app.until(() -> modal(status) != null);
            WebView page = modal(status).getDialog().findViewById(R.id.Modal_WebView);
            // The modal page's own WebViewClient is checked too, here with the other app scheme.
            assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "bankapp-mobile://external"));
        } finally {
            app.stop();
        }
    }

    /**
     * Returns the first WebViewDialogFragment among the fragments of over's manager that has a
     * dialog, or null while none has one yet. Tests poll it with until.
     */
    static WebViewDialogFragment modal(Fragment over) {
        for (Fragment shown : over.getFragmentManager().getFragments()) {
            if (shown instanceof WebViewDialogFragment && ((WebViewDialogFragment) shown).getDialog() != null) {
                return (WebViewDialogFragment) shown;
            }
        }
        return null;
    }

    /**
     * Precedence is last loadUrl, then loadData, then loadDataWithBaseURL. The result is null if
     * the fragment has no view yet, holds no WebView, or nothing was loaded, which lets callers
     * poll for a non-null value.
     */
    static String loaded(Fragment fragment) {
        WebView web = fragment.getView() == null ? null : find(fragment.getView());
        if (web == null) {
            return null;
        }
        String url = shadowOf(web).getLastLoadedUrl();
        if (url == null && shadowOf(web).getLastLoadData() != null) {
            // The page the web view reads from the data URL that loadData makes: base64, or else percent-encoded up to a '#'.
            ShadowWebView.LoadData data = shadowOf(web).getLastLoadData();
            // For example, data "%3Cp%3E" with no encoding parses as "data:,%3Cp%3E". Its decoded
            // scheme-specific part is ",<p>", and substring(1) drops the leading ',' that was
            // added only to make the URI well formed, leaving "<p>".
            url = "base64".equals(data.encoding) ? new String(Base64.decode(data.data, Base64.DEFAULT), StandardCharsets.UTF_8)
                    : Uri.parse("data:," + data.data).getSchemeSpecificPart().substring(1);
        }
        if (url == null && shadowOf(web).getLastLoadDataWithBaseURL() != null) {
            // Content given with a base URL is taken as is, with no decoding.
            url = shadowOf(web).getLastLoadDataWithBaseURL().data;
        }
        return url;
    }

    /** The title of the server's page, as the web view gets it (with the cookies the app shares with web views); "" if it has none. */
    static String title(String url) throws Exception {
        // The match is non-greedy and only the first title counts. Since '.' does not match line
        // breaks here, a title split across lines also gives "".
        Matcher title = Pattern.compile("<title>(.*?)</title>").matcher(NextLoginStepsFragmentTest.page(url, null));
        return title.find() ? title.group(1) : "";
    }

    /**
     * Searches depth-first, in child order, and returns the first WebView found. The WebView check
     * comes before the ViewGroup check because a WebView is itself a ViewGroup, so the order stops
     * the search from looking inside it.
     */
    static WebView find(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView web = find(((ViewGroup) view).getChildAt(i));
                if (web != null) {
                    return web;
                }
            }
        }
        return null;
    }
}
