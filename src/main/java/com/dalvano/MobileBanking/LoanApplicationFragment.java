/*
 * Hosts a WebView for the loan application. Once the activity exists, the WebView is configured.
 * Then the configured URL is either loaded at once, or the URL is requested from the server
 * through a LoanApplicationUrlCallback that is given this fragment. loadLoanUrl shows the progress
 * view and installs a LoanUrlCallback. That callback hides the progress when a page finishes. It
 * also replaces links whose root domain is not whitelisted with an error screen.
 */
package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.LoanApplication;
import com.dalvano.MobileBanking.Services.Models.LoanApplicationUrl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Loan application web screen. The configured application address is loaded when there is one;
 * otherwise the address is asked from the server.
 */
public class LoanApplicationFragment extends BaseFragment
{
    /**
     * Made visible by loadLoanUrl and set to GONE when a page finishes loading.
     */
    View progressView;
    WebView webView;

    public static LoanApplicationFragment newInstance()
    {
        LoanApplicationFragment fragment = new LoanApplicationFragment();
        fragment.feature = new LoanApplication();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_loan_application);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        progressView = rootView.findViewById(R.id.LoanApplication_Progress);
        webView = (WebView) rootView.findViewById(R.id.LoanApplication_WebView);
        // JavaScript is on for the application page. File access and saved form data are off, so
        // the page cannot read local files and the WebView does not store what is typed.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSaveFormData(false);

        String url = LoanApplication.getConfig().getLoanApplicationUrl();
        // Null and empty both take the server path. For example, an empty configured URL makes the
        // app request WebApi_GetLoanApplicationUrl.
        if (url != null && !url.isEmpty()) {
            loadLoanUrl(url, new LoanUrlCallback());
        } else {
            MobileBankingConnector.getInstance(activity).getService()
                    .get(activity, getString(R.string.WebApi_GetLoanApplicationUrl), LoanApplicationUrl.class, new LoanApplicationUrlCallback(this));
        }
    }

    /**
     * This needs progressView and webView, which onActivityCreated assigns. The client is
     * installed before loadUrl so that it receives this page's finish and link events.
     */
    final void loadLoanUrl(String url, LoanUrlCallback client)
    {
        progressView.setVisibility(View.VISIBLE);
        webView.setWebViewClient(client);
        webView.loadUrl(url);
    }

    /**
     * Hides the progress once a page has loaded and keeps navigation within the institution's
     * whitelisted domains.
     */
    class LoanUrlCallback extends WebViewClient
    {
        @Override
        public void onPageFinished(WebView view, String url)
        {
            super.onPageFinished(view, url);
            progressView.setVisibility(View.GONE);
            // The base fragment's dismissProgress runs as well, so any progress it shows ends with
            // the page.
            dismissProgress();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // The whitelist is checked against the root domain that AppUtils.getRootDomain derives
            // from the URL, not against the full host.
            if (!SessionState.mobileConfig.getInstitutionConfig().webDomainWhitelistContains(AppUtils.getRootDomain(url))) {
                navigateTo(ErrorHandlerFragment.newInstance(StringResource.Misc_Error.getResourceValue(),
                        StringResource.CommonError_ErrorLoadingContent.getResourceValue()), false);
                // Returning true keeps the WebView from loading the rejected link. Returning false
                // below lets it load normally.
                return true;
            }
            return false;
        }
    }
}
