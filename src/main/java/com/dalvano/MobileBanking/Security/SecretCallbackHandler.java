/*
 * Receives the outcome of reading a stored quick-access token and moves it onto the UI thread. A
 * token goes on to the server check for the stored method type, while every error type, whose
 * value is ignored, leads to the unavailable message.
 */
package com.dalvano.MobileBanking.Security;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;

class SecretCallbackHandler implements Secrets.GetSecretCallback
{
    final Authenticator authenticator;
    final MethodType methodType;

    SecretCallbackHandler(Authenticator authenticator, MethodType methodType)
    {
        this.authenticator = authenticator;
        this.methodType = methodType;
    }

    @Override
    public void onSuccess(String token)
    {
        authenticator.activity.runOnUiThread(new AuthenticatorTokenRunnable(this, token));
    }

    @Override
    public void onError(Secrets.ErrorType errorType)
    {
        authenticator.activity.runOnUiThread(new ErrorUnavailableRunnable(this));
    }
}
