/*
 * Shows a server-provided MFA setup page in a WebView during login and resumes the login steps
 * when the page reports completion. newInstance packs an AuthenticationAction and the URL into the
 * arguments. onActivityCreated reads them back, throws if either is missing, configures the
 * WebView, and then either loads the URL or restores the saved WebView state. The page's script
 * calls MFAQuestionSetupComplete on the AndroidFunction bridge, which marks the action as passed
 * and moves on to NextLoginStepsFragment.
 */
package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthNextLoginStepsMFASetup;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class FragmentAuthLoginMFASetup extends BaseFragment {

    private AuthenticationAction authenticationAction;
    private String mfaSetupUrl;
    private WebView webView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore fragment arguments
        Bundle arguments = getArguments();
        if(arguments != null) {
            // These keys must match the ones written in newInstance.
            authenticationAction = arguments.getParcelable("AuthenticationAction");
            mfaSetupUrl = getArguments().getString("MFASetupURL");
        }
        if(authenticationAction == null) {
            // Throwing here means the fragment cannot be shown without both arguments; an empty
            // URL is rejected just as a null one is.
            throw new IllegalStateException("Missing ARG_AUTHENTICATION_ACTION argument. Please provide the authentication action.");
        }
        if(mfaSetupUrl == null || mfaSetupUrl.isEmpty()) {
            throw new IllegalStateException("Missing ARG_URL argument. Please provide the MFA Setup URL.");
        }
        // Setup webview
        webView = ((WebView) rootView.findViewById(R.id.MFASetup_WebView));
        configureWebView(webView);
        // Load url
        if(savedInstanceState == null) {
            webView.loadUrl(mfaSetupUrl);
        }
        else {
            webView.restoreState(savedInstanceState);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_mfa_setup);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // webView is still null if the fragment is saved before onActivityCreated has run, so
        // nothing is written in that case.
        if(webView != null) {
            webView.saveState(outState);
        }
    }

    public static FragmentAuthLoginMFASetup newInstance(
            AuthenticationAction authenticationAction, String url) {
        FragmentAuthLoginMFASetup feature = new FragmentAuthLoginMFASetup();
        feature.feature = new AuthNextLoginStepsMFASetup();
        Bundle arguments = new Bundle();
        arguments.putParcelable("AuthenticationAction", authenticationAction);
        arguments.putString("MFASetupURL", url);
        feature.setArguments(arguments);
        return feature;
    }

    @SuppressLint({ "SetJavaScriptEnabled", "AddJavascriptInterface" })
    private void configureWebView(WebView webView) {
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setBuiltInZoomControls(true);
        // JavaScript must be enabled for the page to reach the AndroidFunction bridge at all.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The page calls the bridge through the global name "AndroidFunction", so that name and
        // the method name must match the page's script.
        webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidFunction");
        webView.setWebViewClient(new WebDomainWhitelistClient(this));
        webView.setWebChromeClient(new MfaWebChromeClient(this));
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void MFAQuestionSetupComplete() {
            // This fragment is popped first; the action is then flagged as passed, and
            // NextLoginStepsFragment is built from that updated action and shown.
            navigateBack(true);
            authenticationAction.setDidPass(true);
            navigateTo(NextLoginStepsFragment.createForAction(authenticationAction), false);
        }
    }
}
