/*
 * Shows a promotion page in a WebView during login, with an optional Close button. newInstance
 * stores the AuthenticationAction, the URL and the close flag in the arguments, and
 * onActivityCreated reads them back, throwing if the action or URL is missing. The Close button,
 * the page's doneWithPromo call and its openUrl call all end in closePromotion. closePromotion
 * pops this fragment, marks the action as passed and continues to NextLoginStepsFragment.
 */
package com.dalvano.MobileBanking;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Button;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthNextLoginStepsPromotions;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.BaseFragment;

import org.jhfcu.MobileBanking.R;

public class FragmentAuthLoginPromotion extends BaseFragment implements View.OnClickListener {
    private AuthenticationAction authenticationAction;
    private String promotionUrl;
    private boolean showCloseIndicator;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Restore fragment arguments
        Bundle arguments = getArguments();
        if(arguments != null) {
            authenticationAction = arguments.getParcelable("AuthenticationAction");
            promotionUrl = getArguments().getString("PromotionURL");
            // getBoolean returns false when the key is absent, so the button is hidden unless the
            // flag was set to true.
            showCloseIndicator = getArguments().getBoolean("ShowCloseIndicator");
        }
        if(authenticationAction == null) {
            throw new IllegalStateException("Missing ARG_AUTHENTICATION_ACTION. Please provide the authentication action.");
        }
        if(promotionUrl == null || promotionUrl.isEmpty()) {
            throw new IllegalStateException("Missing ARG_URL argument. Please provide the promotion url.");
        }
        Button closeButton = (Button) rootView.findViewById(R.id.Promotion_CloseButton);
        // When the button is hidden, the only way to leave is for the page to call doneWithPromo
        // or openUrl.
        if(showCloseIndicator) {
            closeButton.setText(StringResource.Misc_Close.getResourceValue());
            closeButton.setOnClickListener(this);
            closeButton.setVisibility(View.VISIBLE);
        }
        else {
            closeButton.setVisibility(View.GONE);
        }
        WebView webView = (WebView) rootView.findViewById(R.id.Promotion_wvPromotion);
        // configureWebView also loads the URL, so the page starts fresh each time this method
        // runs; no WebView state is saved or restored.
        configureWebView(webView, promotionUrl);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.Promotion_CloseButton) {
            closePromotion();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_auth_login_promotion);
    }

    public static FragmentAuthLoginPromotion newInstance(AuthenticationAction authenticationAction,
                                                         String url,
                                                         boolean showCloseIndicator) {
        FragmentAuthLoginPromotion feature = new FragmentAuthLoginPromotion();
        feature.feature = new AuthNextLoginStepsPromotions();
        Bundle arguments = new Bundle();
        arguments.putParcelable("AuthenticationAction", authenticationAction);
        arguments.putString("PromotionURL", url);
        arguments.putBoolean("ShowCloseIndicator", showCloseIndicator);
        feature.setArguments(arguments);
        return feature;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void configureWebView(WebView webView, String url) {
        // A colour value of 0 is fully transparent ARGB, so the layout behind the WebView shows
        // through while the page loads.
        webView.setBackgroundColor(0x0);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setAllowFileAccess(false);
        webView.getSettings().setGeolocationEnabled(false);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setSavePassword(false);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Exposes doneWithPromo and openUrl to the page under the global name "AndroidFunction".
        webView.addJavascriptInterface(new JavaScriptInterface(), "AndroidFunction");
        webView.setWebViewClient(new FragmentAuthLoginPromotionWebViewClient(this));
        webView.setWebChromeClient(new WebChromeProgressClient(this));
        webView.loadUrl(url);
    }

    /**
     * This is the single exit path shared by the Close button and both bridge methods.
     */
    private void closePromotion() {
        // Same order as in the MFA setup step: pop this fragment, mark the action as passed, then
        // show the next login step built from it.
        navigateBack(true);
        authenticationAction.setDidPass(true);
        navigateTo(NextLoginStepsFragment.createForAction(authenticationAction), false);
    }

    public class JavaScriptInterface {
        @JavascriptInterface
        public void doneWithPromo() {
            closePromotion();
        }

        @JavascriptInterface
        public void openUrl(String url) {
            // A null or empty URL skips launching anything but still closes the promotion.
            if(url != null && url.length() > 0) {
                Uri uri = Uri.parse(url);
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, uri);
                launchBrowser.addCategory(Intent.CATEGORY_BROWSABLE);
                // Clearing the component and selector leaves no explicit target, so the system
                // picks a handler from the URI and the browsable category.
                launchBrowser.setComponent(null);
                launchBrowser.setSelector(null);
                activity.startActivity(launchBrowser);
            }
            // The promotion closes right after the link is handed off, so login continues behind
            // the launched app.
            closePromotion();
        }
    }
}
