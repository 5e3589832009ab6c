package com.dalvano.MobileBanking.Widgets;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.DialogFragment;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

import org.jhfcu.MobileBanking.R;

/**
 * This fragment allows you to display a modal dialog box with web-views in it.
 */
public class WebViewDialogFragment extends DialogFragment {


    // The content fragment's URL.
    private String url;

    // The HTML content to display inside of the fragment.
    private String html;

    protected WebView webView;

    protected ProgressBar progressBar;

    /**
     * Passes a null html, so this dialog always loads the URL.
     */
    public static WebViewDialogFragment createUrlInstance(String url) {
        return createInstance(url, null);
    }

    /**
     * The content travels in the arguments so it survives recreation of the fragment.
     */
    private static WebViewDialogFragment createInstance(String url, String html) {
        WebViewDialogFragment fragment = new WebViewDialogFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("html", html);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Retrieve our URL/HTML content from the arguments.
        Bundle args = this.getArguments();
        if (args != null) {
            this.url = args.getString("url");
            this.html = args.getString("html");
        }

        // At least one of url or html must be present. When both are set, url wins in loadContent.
        if (this.url == null && this.html == null) {
            throw new IllegalArgumentException("The argument ARG_URL and ARG_HTML is missing. Please provide the URL or the HTML for the web-view.");
        }

        // Initialize the view for this fragment.
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        @SuppressLint("InflateParams")
        View view = inflater.inflate(R.layout.dialog_modal_webview, (ViewGroup) this.getView());

        // Initialize our web view and progress bar used by the fragment.
        this.webView = (WebView) view.findViewById(R.id.Modal_WebView);
        this.progressBar = (ProgressBar) view.findViewById(R.id.Modal_WebView_ProgressBar);

        // Restore the state of the web-view. This avoids reloading of the web-view if the user last interacted with it.
        if (savedInstanceState != null) {
            this.webView.restoreState(savedInstanceState);
        }

        // Make sure we ALWAYS load the data if nothing has been added to the view.
        if (this.webView.getOriginalUrl() == null) {
            // After restoreState the original URL is non-null, which skips this reload and keeps
            // the restored page.
            this.loadContent(this.url, this.html);
        }

        // Use the Builder class for convenient dialog construction.
        // This dialog is using the custom layout including the web-view and message button-bar beneath it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this.getActivity());
        builder.setView(view);
        builder.setCancelable(false);
        // The null listeners mean either button would only dismiss the dialog. DialogShowListener
        // hides both anyway.
        builder.setPositiveButton(StringResource.Misc_Ok.getResourceValue(), null);
        builder.setNegativeButton(StringResource.Misc_Done.getResourceValue(), null);

        // Create the AlertDialog object and return it.
        AlertDialog dialog = builder.create();
        // Because both buttons are hidden on show, tapping outside is one of the ways to close the
        // dialog.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnShowListener(new DialogShowListener(this, dialog));

        return dialog;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //  Saves the content of the web-view to be restored later upon recreation of the activity.
        if (this.webView != null) {
            // Stores the web view's back and forward history into outState; onCreateDialog
            // restores it.
            this.webView.saveState(outState);
        }
    }

    /**
     * Loads the content into the web-view. This is invoked from onCreateDialog.
     *
     * @param url  The URL to load.
     * @param html The HTML to load.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void loadContent(String url, String html) {
        // Configure the web-view settings.
        this.webView.getSettings().setLightTouchEnabled(true);
        this.webView.getSettings().setAllowFileAccess(false);
        this.webView.getSettings().setGeolocationEnabled(false);
        this.webView.getSettings().setSaveFormData(false);
        this.webView.getSettings().setSavePassword(false);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // Initialize our web-view client.
        this.webView.setWebViewClient(new ModalWebViewClient());

        if (url != null) {
            this.webView.loadUrl(url);
        } else {
            // Replace the "&cr;" markers with newlines.
            html = html.replace("&cr;", "\n");

            // Load the HTML with its data type and character encoding.
            this.webView.loadData(html, "text/html", "UTF-8");
        }
    }

    /**
     * True only for http or https schemes, in any letter case. Null, relative or other schemes
     * give false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }

        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public class ModalWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);

            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            progressBar.setVisibility(View.VISIBLE);

            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {

            // Reports load errors in a message dialog, using the web view's own description text.
            DialogHelper.showMessage(description, getActivity());
        }

        /**
         * Handles parsing/processing of commands requested by the web-view inside of the modal dialog.
         *
         * @param view The view that requested the override.
         * @param url  The URL that should be overridden.
         * @return Whether or not the URL was normal or overridden.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("bankapp-mobile://")) {
                // Parse the URL into a Uri object so we can see what type of command we are dealing with.
                Uri uri = Uri.parse(url);

                if (uri.getHost().equalsIgnoreCase("modal") || uri.getHost().equalsIgnoreCase("external") || uri.getHost().equalsIgnoreCase("close")) {
                    // Create a URL query sanitizer so we can quickly parse the query string parameters.
                    UrlQuerySanitizer sanitizer = new UrlQuerySanitizer(url.substring("bankapp-mobile://".length()));

                    // Retrieve the target URL of the command.
                    String targetUrl = sanitizer.getValue("url");

                    // targetUrl is null when the link has no url parameter; the close command
                    // ignores it.
                    switch (uri.getHost()) {
                        case "close":
                            // Close the dialog.
                            dismiss();
                            break;
                        // Opens an http or https target in whichever app handles it; any other
                        // target, or none, is ignored. startActivity throws
                        // ActivityNotFoundException when no app does.
                        case "external":
                            // Open the link in an external browser.
                            if (isWebUrl(targetUrl)) {
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                                intent.setData(Uri.parse(targetUrl));
                                startActivity(intent);
                            }
                            break;
                        case "modal":
                            // Replace the content of the web-view with that of the URL.
                            if (isWebUrl(targetUrl)) {
                                webView.loadUrl(targetUrl);
                            }
                            break;
                    }

                    // Swallow the event as it has already been handled here.
                    return true;
                }
            }

            // The default action is not to override a resource when it is clicked.
            return false;
        }
    }
}
