/*
 * Base fragment that hosts a WebView with a progress bar and loads either a URL or inline HTML
 * into it. On activity creation it reads an optional "url" argument and restores any saved WebView
 * state. It loads the URL only when restoring produced no page. Every public load method funnels
 * into the four-argument loadContent, which applies fixed settings, an optional SettingsHandler,
 * the given WebViewClient and a progress chrome client. The nested client toggles the progress bar
 * and reports errors. It also handles links on the app's custom scheme (modal, external, close)
 * and stops navigation to domains not on the institution's whitelist.
 */
package com.dalvano.MobileBanking.Widgets;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.dalvano.MobileBanking.ErrorHandlerFragment;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;

import java.nio.charset.Charset;

/**
 * Provides a web-view
 */
public abstract class MobileBankingWebViewFragment extends BaseFragment
{
    // ---------------------------------------------------------------------------------------------
    // Private Properties
    // ---------------------------------------------------------------------------------------------

    private String url;

    // ---------------------------------------------------------------------------------------------
    // Public Properties
    // ---------------------------------------------------------------------------------------------

    public ProgressBar progressBar;

    /**
     * Null until onActivityCreated finds it in the inflated layout, so the loadContent methods can
     * only be used after that.
     */
    public WebView webView;

    // ---------------------------------------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------------------------------------

    /**
     * Loads the specified content into the web view
     *
     * @param url  URL to load into the web view
     * @param html HTML to load into the web view
     */
    public void loadContent(String url, String html)
    {
        // Uses a fresh default client and no settings handler; when url is null the html is loaded
        // instead.
        this.loadContent(url, html, new MobileBankingWebViewClient(), null);
    }

    /**
     * Loads the specified URL into the web view
     *
     * @param url the URL to load
     */
    public void loadUrl(String url)
    {
        // url must not be null here: no HTML is passed, and the four-argument loadContent throws
        // when both are missing.
        this.loadContent(url, null, new MobileBankingWebViewClient(), null);
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The "url" argument is optional; without arguments the field keeps whatever it held
        // before.
        if (this.arguments != null) {
            this.url = this.arguments.getString("url");
        }

        this.webView = this.rootView.findViewById(R.id.MobileBanking_WebView);
        this.progressBar = this.rootView.findViewById(R.id.MobileBanking_WebView_ProgressBar);

        // Handle retained state
        if (savedInstanceState != null) {
            // Restoring happens before the getOriginalUrl check, so a restored page is not loaded
            // a second time.
            this.webView.restoreState(savedInstanceState);
        }

        // Load URL using the retained value or URL from parameters
        if (this.webView.getOriginalUrl() == null) {
            // On first creation nothing is restored, getOriginalUrl is null and the argument URL
            // is loaded; after a configuration change the saved state supplies the page and this
            // load is skipped.
            this.loadUrl(this.url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Chooses between two layouts by whether the secure keyboard is enabled; both must contain
        // the WebView and progress bar ids looked up in onActivityCreated.
        if (AppShieldCommander.isSecureKeyboardEnabled()) {
            return super.inflateLayout(inflater, container, R.layout.widget_appshield_webview);
        } else {
            return super.inflateLayout(inflater, container, R.layout.widget_mobilebanking_webview);
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);

        // webView is still null if state is saved before onActivityCreated has run; saving is
        // skipped in that case.
        if (this.webView != null) {
            this.webView.saveState(outState);
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------------------------------------

    public void loadContent(String url, MobileBankingWebViewClient webviewClient)
    {
        // Loads a URL with a caller-supplied client and no settings handler.
        this.loadContent(url, null, webviewClient, null);
    }

    public final void loadContent(String url, MobileBankingWebViewClient webviewClient, SettingsHandler settingsHandler)
    {
        // Same as above but lets the caller adjust settings through the handler.
        this.loadContent(url, null, webviewClient, settingsHandler);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public final void loadContent(String url, String html, MobileBankingWebViewClient webviewClient, SettingsHandler settingsHandler)
    {
        // The URL is stored even when null, so an HTML load clears any earlier URL.
        this.url = url;

        // If the URL is not provided, attempt to use the HTML
        if (this.url == null && html == null) {
            // At least one of url or html is required; when both are given, the URL wins and the
            // HTML is ignored.
            throw new IllegalArgumentException("Content is missing. Please provide the URL or the HTML for the web-view.");
        }

        // Configure start settings
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setGeolocationEnabled(false);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setLoadWithOverviewMode(false);

        // Apply additional settings (overriding defaults as necessary)
        if (settingsHandler != null) {
            // The handler runs after the defaults above, so its changes override them; they are
            // reset on the next load unless the handler is passed again.
            settingsHandler.apply();
        }

        // Set web-view client
        this.webView.setWebViewClient(webviewClient);

        // Set chrome client
        this.webView.setWebChromeClient(new WebProgressClient(this));

        // Load content
        if (this.url != null) {
            // When the URL is set, it is loaded directly and the html parameter is never read.
            this.webView.loadUrl(this.url);
        } else {
            // HTML path: each "&cr;" marker becomes a newline, and the text is UTF-8 encoded, then
            // base64 encoded without padding. It is loaded as base64 data with a UTF-8 text/html
            // type, so characters such as # or % are not read as URL syntax by loadData.
            this.webView.loadData(Base64.encodeToString(html.replace("&cr;", "\n").getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Nested Class: MobileBankingWebViewClient
    // ---------------------------------------------------------------------------------------------

    /**
     * Handles events for the web-view
     */
    public class MobileBankingWebViewClient extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            // Hides the inline bar and also calls dismissProgress for the fragment-level
            // indicator.
            MobileBankingWebViewFragment.this.progressBar.setVisibility(View.GONE);
            MobileBankingWebViewFragment.this.dismissProgress();

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon)
        {
            // Shown again at the start of every page load, including redirects and in-page
            // navigations that start a new page.
            MobileBankingWebViewFragment.this.progressBar.setVisibility(View.VISIBLE);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            // Progress is dismissed on every error; the inline progress bar is left to
            // onPageFinished.
            MobileBankingWebViewFragment.this.dismissProgress();

            // Unknown errors are not shown
            if (errorCode != ERROR_UNKNOWN)
            {
                // Display error message
                DialogHelper.showMessage(description, MobileBankingWebViewFragment.this.activity);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // For a custom-scheme link the host is the action word, for example "modal", and it
            // decides the branch below.
            String rootDomain = Uri.parse(url).getHost();

            // Handle the app's own link actions
            if (url.startsWith("dalvano-mobile://") && rootDomain != null && (rootDomain.equalsIgnoreCase("modal") || rootDomain.equalsIgnoreCase("external") || rootDomain.equalsIgnoreCase("close")))
            {
                // Everything after the scheme prefix, such as the action followed by its query, is
                // handed to UrlQuerySanitizer, which reads the parameters after the '?'.
                int protocolLength = "dalvano-mobile://".length();
                String query_str = url.substring(protocolLength);

                UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(query_str);
                // url now holds the link's "url" parameter, or null if the link has none.
                url = sanitizer.getValue("url");

                switch (rootDomain) {
                    case "modal": {
                        // A modal opens only when a url parameter exists and its root domain is
                        // whitelisted; otherwise the error fragment is shown instead.
                        if (url == null || !SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(AppUtils.getRootDomain(url))) {
                            // Create filter error
                            MobileBankingWebViewFragment.this.activity.navigateToFragment(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(), StringResource.CommonError_ErrorLoadingContent.getResourceValue()), false);
                            break;
                        }

                        // Opens the target page in a web-view dialog fragment over this one.
                        WebViewDialogFragment.createUrlInstance(url).show(MobileBankingWebViewFragment.this.getFragmentManager(), null);
                        break;
                    }

                    case "external": {
                        // A missing url parameter ends the action without showing any error.
                        if (url == null) {
                            break;
                        }

                        // The URL is handed to another app through a browsable VIEW intent.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setData(Uri.parse(url));
                        MobileBankingWebViewFragment.this.startActivity(intent);

                        break;
                    }

                    case "close": {
                        // Navigates back from this fragment.
                        MobileBankingWebViewFragment.this.navigateBack(false);
                        break;
                    }
                }

                // Every recognized custom-scheme action returns true, even when a case broke out
                // early, so the WebView never loads the link itself.
                return true;
            }

            // Any other URL is allowed only if its root domain is on the whitelist. This includes
            // custom-scheme links whose host is not one of the three actions.
            String rootDomain_N = AppUtils.getRootDomain(url);
            if (!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(rootDomain_N)) {
                // Create filter error
                MobileBankingWebViewFragment.this.activity.navigateToFragment(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(), StringResource.CommonError_ErrorLoadingContent.getResourceValue()), false);

                // Stop the current call from taking place
                return true;
            }

            // false lets the WebView go on and load the whitelisted URL itself.
            return false;
        }
    }

    /**
     * Provides web-view customization options
     */
    public interface SettingsHandler
    {
        /**
         * Called inside loadContent after the default settings are applied and before the clients
         * are set.
         */
        void apply();
    }
}
