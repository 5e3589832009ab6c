/*
 * Runs on the UI thread after a stored quick-access token is read, passing that token and the
 * handler's method type to authenticateWithToken.
 */
package com.dalvano.MobileBanking.Security;

class AuthenticatorTokenRunnable implements Runnable
{
    final SecretCallbackHandler callbackHandler;
    final String token;

    AuthenticatorTokenRunnable(SecretCallbackHandler callbackHandler, String token)
    {
        this.callbackHandler = callbackHandler;
        this.token = token;
    }

    @Override
    public void run()
    {
        callbackHandler.authenticator.authenticateWithToken(callbackHandler.methodType, token);
    }
}
