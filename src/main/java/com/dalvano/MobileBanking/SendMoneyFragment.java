/*
 * Builds the send-money screen around a WebView and decides between a landing panel and an
 * immediate page request. onActivityCreated configures the web view, then either fills and shows
 * the panel or calls requestUrl at once; a Continue click hides the panel and makes the same call.
 * requestUrl hands a GenericUrlCallback built on this fragment to the service. loadUrl clears
 * pageLoaded before each load, and onPageLoaded reveals the web view.
 */
package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.SendMoney;
import com.dalvano.MobileBanking.Services.Models.GenericUrl;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Send money web screen. The page address comes from the server; when the config enables it, a
 * landing page is shown first until the member chooses not to see it again.
 */
public class SendMoneyFragment extends BaseFragment implements View.OnClickListener
{
    /**
     * Reset to false by loadUrl before every load; it is package-private, so package code holding
     * this fragment can read or set it.
     */
    boolean pageLoaded;
    WebView webView;

    /**
     * Attaches a new SendMoney object to the inherited feature field, so create the screen through
     * here rather than the bare constructor.
     */
    public static SendMoneyFragment newInstance()
    {
        SendMoneyFragment fragment = new SendMoneyFragment();
        fragment.feature = new SendMoney();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return super.inflateLayout(inflater, container, R.layout.fragment_send_money);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // Views are looked up here because onActivityCreated runs after onCreateView has inflated
        // the layout.
        webView = (WebView) rootView.findViewById(R.id.SendMoney_WebView);
        // JavaScript is on for the server page, while file access and saved form data are off, so
        // the view reads no local files and keeps no typed entries.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setSaveFormData(false);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));

        View landingPage = rootView.findViewById(R.id.SendMoney_LandingPage);
        // Both checks must pass. For example, with the config enabled but the preference false,
        // the else branch hides the panel and requests the address at once. In the first branch
        // nothing is requested until Continue is clicked.
        if (SendMoney.getConfig().isLandingPageEnabled() && AppPreferences.shouldShowSendMoneyLandingPage(activity)) {
            ((TextView) rootView.findViewById(R.id.SendMoney_LandingMessage)).setText(StringResource.SendMoney_LandingMessage.getResourceValue());
            CheckBox hide = (CheckBox) rootView.findViewById(R.id.SendMoney_DontShowAgain);
            hide.setText(StringResource.Misc_DontShowAgain.getResourceValue());
            hide.setOnCheckedChangeListener(new CheckedChangeAdapter(this));
            TextView next = (TextView) rootView.findViewById(R.id.SendMoney_Continue);
            next.setText(StringResource.Misc_Continue.getResourceValue());
            next.setOnClickListener(this);
            landingPage.setVisibility(View.VISIBLE);
        } else {
            landingPage.setVisibility(View.GONE);
            requestUrl();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Only the Continue label registers this listener, so any click hides the panel and starts
        // the request.
        rootView.findViewById(R.id.SendMoney_LandingPage).setVisibility(View.GONE);
        requestUrl();
    }

    private void requestUrl()
    {
        // Sends a GET to the path held in the WebApi_GetSendMoneyUrl string and parses the reply
        // as GenericUrl. Each call sends a new request.
        MobileBankingConnector.getInstance(activity).getService()
                .get(activity, getString(R.string.WebApi_GetSendMoneyUrl), GenericUrl.class, new GenericUrlCallback(this));
    }

    final void loadUrl(String url)
    {
        pageLoaded = false;
        webView.loadUrl(url);
    }

    /**
     * The first page has finished loading: the web view replaces the loading state.
     */
    final void onPageLoaded()
    {
        webView.setVisibility(View.VISIBLE);
    }
}
