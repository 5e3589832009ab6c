/*
 * Takes the JSON result of the credentials script run in the web login page. It encrypts the
 * password with RsaEncryptor, saves the remember-username choice and opens LoginFragment with the
 * username and encrypted password.
 */
package com.dalvano.MobileBanking;

import android.webkit.ValueCallback;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.RsaEncryptor;

import org.json.JSONException;
import org.json.JSONObject;

class LoginCredentialsCallback implements ValueCallback<String> {
    final WebLoginFragment owner;

    LoginCredentialsCallback(WebLoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceiveValue(String value) {
        try {
            // The WebView hands back a JSON string. A result that is not an object, such as
            // "null", throws JSONException here.
            JSONObject credentials = new JSONObject(value);
            String username = credentials.getString("username");
            String password = RsaEncryptor.encrypt(credentials.getString("password"));
            // optBoolean gives false when rememberme is absent, as happens when the page has no
            // such checkbox.
            AppPreferences.setRememberUsername(owner.activity, credentials.optBoolean("rememberme"));
            owner.navigateTo(LoginFragment.createWithCredentials(username, password), false);
        }
        catch (JSONException ex) {
            AppLogger.logError(ex.getMessage());
            DialogHelper.showMessage(StringResource.CommonError_UnknownError.getResourceValue(), owner.activity);
        }
    }
}
