/*
 * Shows a widget in a web view after checking the user's enrollment. On first creation with
 * arguments, it fetches the user record. An Active status leads to a second request for the widget
 * URL, which loads with JavaScript on and with file access, geolocation and saved form data off.
 * Any other status, a missing URL or a failed request dismisses progress and navigates to an error
 * fragment. The web view's state is saved with the instance state and restored on re-creation
 * instead of fetching again.
 */
package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.MoneyDesktop;
import com.dalvano.MobileBanking.Services.Models.MoneyDesktopUser;
import com.dalvano.MobileBanking.Services.Models.MoneyDesktopWidget;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Services.Utilities.MobileBankingConnector;
import com.dalvano.MobileBanking.Services.Utilities.ServiceCallback;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class MoneyDesktopFragment extends BaseFragment {
    private WebView webView;

    public static MoneyDesktopFragment newInstance() {
        MoneyDesktopFragment fragment = new MoneyDesktopFragment();
        fragment.feature = new MoneyDesktop();

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_moneydesktop);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        webView = rootView.findViewById(R.id.MoneyDesktop_Widget_WebView);

        // A saved state restores the previous page and skips both service calls; with neither
        // saved state nor arguments, nothing loads.
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else if (arguments != null) {
            String apiEndpoint = this.getString(R.string.WebApi_GetMoneyDesktopUser);
            MobileBankingConnector.getInstance(activity).getService().fetch(activity, apiEndpoint, MoneyDesktopUser.class, new MoneyDesktopUserCallback());
        }
    }
    
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // webView is still null if state is saved before onActivityCreated has looked it up.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadWebPage(String url) {
        // The settings and client are set before the URL, so the first page load already uses
        // them.
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new ContentWebViewClient(this));
        webView.loadUrl(url);
    }

    /**
     * Called only after the user check reports Active, making this the second of the two requests.
     */
    private void loadWidgetUrl() {
        String mdWidgetApiEndpoint = this.getString(R.string.WebApi_GetMoneyDesktopWidget);

        MobileBankingConnector.getInstance(activity).getService().fetch(activity, mdWidgetApiEndpoint, MoneyDesktopWidget.class, new MoneyDesktopWidgetCallback());
    }

    private class MoneyDesktopUserCallback extends ServiceCallback<MoneyDesktopUser> {
        @Override
        public void onStart() {
            MoneyDesktopFragment.this.showNotice(StringResource.Misc_Loading.getResourceValue());
        }

        @Override
        public void onSuccess2(MoneyDesktopUser user) {
            // The status string is compared with each EnrollmentStatus constant's toString. Active
            // goes on to the widget request, Inactive and Locked get their own messages, and
            // anything else gets the unknown-enrollment message.
            if (user.getStatus().equals(MoneyDesktopUser.EnrollmentStatus.Active.toString())) {
                MoneyDesktopFragment.this.loadWidgetUrl();
            } else if (user.getStatus().equals(MoneyDesktopUser.EnrollmentStatus.Inactive.toString())) {
                this.onFailure(StringResource.MoneyDesktop_NotEnrolled.getResourceValue());
            } else if (user.getStatus().equals(MoneyDesktopUser.EnrollmentStatus.Locked.toString())) {
                this.onFailure(StringResource.MoneyDesktop_LockedAccountMessage.getResourceValue());
            } else {
                this.onFailure(StringResource.MoneyDesktop_UnknownEnrollment.getResourceValue());
            }
        }

        @Override
        public void onFailure(String message) {
            MoneyDesktopFragment.this.dismissProgress();

            String errorMessage = (message != null) ? message : StringResource.CommonError_UnknownError.getResourceValue();

            // On failure the screen is not kept: it navigates to an error fragment built from this
            // feature's tag and the message, with the unknown-error text as fallback.
            MoneyDesktopFragment.this.navigateTo(ErrorHandlerFragment.newInstance(feature.getFeatureTag(), errorMessage), false);
        }
    }

    private class MoneyDesktopWidgetCallback extends ServiceCallback<MoneyDesktopWidget> {
        @Override
        public void onSuccess2(MoneyDesktopWidget widget) {
            // A null widget or one without a URL takes the same failure path with no message.
            if (widget != null && widget.getUrl() != null) {
                loadWebPage(widget.getUrl());
            } else {
                this.onFailure((String)null);
            }
        }

        @Override
        public void onFailure(String message) {
            MoneyDesktopFragment.this.dismissProgress();

            String errorMessage = (message != null) ? message : StringResource.CommonError_UnknownError.getResourceValue();

            MoneyDesktopFragment.this.navigateTo(ErrorHandlerFragment.newInstance(MoneyDesktopFragment.this.feature.getFeatureTag(), errorMessage), false);
        }
    }
}
