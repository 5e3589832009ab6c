/*
 * Shows the login page in a WebView and hands the entered credentials to the native login flow.
 * loadUrl builds the address from the Welcome config, the device GUID and the account identifier.
 * WebLoginClient injects a prefill script after each page finishes and intercepts app-scheme
 * links. A Login link runs a form-reading script whose JSON result goes to
 * LoginCredentialsCallback. Other feature links go to FragmentNavigator, and ordinary links with
 * openExternal set to true open in the browser.
 */
package com.dalvano.MobileBanking;

import android.net.Uri;
import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.Welcome;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;
import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.dalvano.MobileBanking.Widgets.MobileBankingWebViewFragment;

import org.json.JSONObject;

public class WebLoginFragment extends MobileBankingWebViewFragment {
    public static WebLoginFragment newInstance() {
        WebLoginFragment fragment = new WebLoginFragment();
        fragment.feature = new Welcome();
        return fragment;
    }

    /**
     * hideLoginForm takes priority and skips the prefill. JSONObject.quote turns the username into
     * a valid quoted JS string. If a referenced element is missing, the script throws at that
     * statement and the rest does not run.
     */
    private String buildPrefillScript(String username) {
        String script = "(";

        script += "function() {";

        if (SessionState.hideLoginForm)
            script += "  document.getElementById('loginform').hidden = true;";
        else if (username != null && !username.isEmpty()) {
            script += "  document.getElementById('username').value = " + JSONObject.quote(username) + ";";
            script += "  document.getElementById('rememberme').checked = true;";
        }
        if (AppShieldCommander.isSecureKeyboardEnabled()) {
            script += "  document.getElementById('username').onclick = function() { SecureHost.showKeyboard(\"username\"); };";
            script += "  document.getElementById('password').onclick = function() { SecureHost.showKeyboard(\"password\"); };";
        }

        script += "})();";

        return script;
    }

    /**
     * The returned object comes back to the WebView as JSON. rememberme is left out when the
     * checkbox is absent, and LoginCredentialsCallback then reads it as false.
     */
    private String buildCredentialsScript() {
        String script = "(";

        script += "function() {";
        script += "  var x = document.getElementById('username').value;";
        script += "  var y = document.getElementById('password').value;";
        script += "  if(document.getElementById('rememberme') != null) {";
        script += "    var z = document.getElementById('rememberme').checked;";
        script += "    return { username: x, password: y, rememberme: z };";
        script += "  } else {";
        script += "    return { username: x, password: y };";
        script += "  }";
        script += "})();";

        return script;
    }

    /**
     * One callback instance serves every login attempt.
     */
    private ValueCallback<String> loginCallback = new LoginCredentialsCallback(this);
    String url2;
    private String rememberedUsername;

    @Override
    public final void loadUrl(String url) {
        url2 = Welcome.getConfig().getUrl();
        url2 += "?deviceGuid=" + AppPreferences.getDeviceGuid(activity);
        url2 += "&accountIdentifier=" + AppPreferences.getActivePreferences(activity);
        rememberedUsername = AppPreferences.getUsername(activity);
        // With location permission granted, loading passes to a LocationAppendRunnable posted 5000
        // ms later on a Handler tied to the current thread's looper. Without the permission, the
        // page loads at once.
        if (Permissions.isGranted(activity, Permissions.PermissionType.Location)) {
            LocationProvider checker = LocationProvider.getInstance(activity);
            Handler handler = new Handler();
            handler.postDelayed(new LocationAppendRunnable(this, checker), 5000);
        } else
            super.loadContent(url2, new WebLoginClient());
    }

    class WebLoginClient extends MobileBankingWebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The prefill script's result is discarded.
            view.evaluateJavascript(buildPrefillScript(rememberedUsername), null);
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);

            // The host names the feature. getFeatureType throws IllegalArgumentException for an
            // unknown host, and such a link falls through to super.
            if (url.startsWith("dalvano-mobile://")) {
                try {
                    FeatureType type = FeatureType.getFeatureType(uri.getHost());
                    if (type == FeatureType.Login) {
                        view.evaluateJavascript(buildCredentialsScript(), loginCallback);
                        return true;
                    } else {
                        FragmentNavigator.navigate(activity, uri);
                        return true;
                    }
                } catch (IllegalArgumentException ignore) {
                    // url is allowed to not match an app feature
                }
            } else {
                // Boolean.valueOf is true only for "true" in any letter case; a missing parameter
                // gives false.
                Boolean openExternal = Boolean.valueOf(AppUtils.getQueryParameterIgnoreCase(uri, "openExternal"));
                if (openExternal) {
                    AppUtils.openUrlInBrowser(context, url);
                    return true;
                }
            }
            return super.shouldOverrideUrlLoading(view, url);
        }
    }
}
