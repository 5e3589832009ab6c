/*
 * Renders disclosure HTML passed in the arguments and turns the user's Decline or Accept into a
 * pass or fail on the authentication action. loadUrl ignores its url parameter, validates both
 * arguments, loads the HTML and wires the two buttons to onClick. Accept starts disabled and is
 * handed, with the primary font color, to an over-scroll callback on the web view. onResume locks
 * the drawer while the disclosure is shown.
 */
package com.dalvano.MobileBanking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.dalvano.MobileBanking.Graphics.BrandingColors;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AuthNextLoginStepsDisclosure;
import com.dalvano.MobileBanking.Services.Models.AuthenticationAction;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebView;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.jhfcu.MobileBanking.R;

/**
 * Shows the login disclosure HTML with Decline and Accept buttons. Either choice leads on to
 * NextLoginStepsFragment for the same authentication action, unless Decline logs out.
 */
public class LoginDisclosureFragment extends MobileBankingWebViewFragment implements View.OnClickListener {
    private AuthenticationAction authenticationAction;
    private String disclosureHtml;

    public static LoginDisclosureFragment newInstance(AuthenticationAction authenticationAction, String html) {
        LoginDisclosureFragment fragment = new LoginDisclosureFragment();
        fragment.feature = new AuthNextLoginStepsDisclosure();

        Bundle arguments = new Bundle();
        arguments.putParcelable("AuthenticationAction", authenticationAction);
        arguments.putString("DisclosureHTML", html);
        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public final void loadUrl(String url) {
        // Arguments are read here rather than at creation, and a missing action or empty HTML
        // throws before any view is touched.
        if (arguments != null) {
            authenticationAction = arguments.getParcelable("AuthenticationAction");
            disclosureHtml = arguments.getString("DisclosureHTML");
        }

        if (authenticationAction == null)
            throw new IllegalStateException("Missing ARG_AUTHENTICATION_ACTION argument. Please provide the authentication action.");
        else if (disclosureHtml == null || disclosureHtml.isEmpty())
            throw new IllegalStateException("Missing ARG_DISCLOSURE_HTML argument. Please provide the disclosure HTML.");
        
        // Each &cr; token in the HTML becomes a newline before loading.
        String processedHtml = disclosureHtml.replace("&cr;", "\n");
        
        // A null base URL loads the string directly as UTF-8 HTML; the progress bar is hidden
        // right away since there is no network load to wait for.
        webView.loadDataWithBaseURL(null, processedHtml, "text/html", "utf-8", null);
        progressBar.setVisibility(View.GONE);

        int fontColorPrimary = BrandingColors.getFontPrimaryColor(activity);
        int fontColorLight = BrandingColors.getFontLightColor(activity);

        Button button = (Button) rootView.findViewById(R.id.LoginDisclosure_Decline);
        button.setText(StringResource.Misc_Decline.getResourceValue());
        button.setTextColor(fontColorPrimary);
        button.setOnClickListener(this);

        button = (Button) rootView.findViewById(R.id.LoginDisclosure_Accept);
        button.setText(StringResource.Misc_Accept.getResourceValue());
        button.setTextColor(fontColorLight);
        button.setOnClickListener(this);
        // The variable now holds Accept, so this disabled button is the one handed to the
        // over-scroll callback below.
        button.setEnabled(false);

        MobileBankingWebView mobileBankingWebView = (MobileBankingWebView) webView;
        mobileBankingWebView.setOverScrolledCallback(new OverScrollButtonCallback(this, button, fontColorPrimary));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.LoginDisclosure_Accept:
                authenticationAction.setDidPass(true);
                break;
            case R.id.LoginDisclosure_Decline:
                // With nothing on the back stack there is no earlier screen to return to, so
                // Decline logs out and returns before the navigation below.
                if (activity.getSupportFragmentManager().getBackStackEntryCount() > 0)
                    authenticationAction.setDidPass(false);
                else {
                    activity.logoutWithMessage((String) null);
                    return;
                }
                break;
        }

        // navigateBack runs before navigateTo, and both choices that reach this point pass the
        // same action object with its pass flag set.
        navigateBack(true);

        NextLoginStepsFragment nextLoginStepsFragment = NextLoginStepsFragment.createForAction(authenticationAction);
        navigateTo(nextLoginStepsFragment, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.inflateLayout(inflater, container, R.layout.fragment_auth_login_disclosure);
    }

    @Override
    public void onResume() {
        super.onResume();

        activity.lockDrawer();
    }
}
