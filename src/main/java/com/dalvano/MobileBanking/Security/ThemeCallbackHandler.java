/*
 * Continues login after the member theme loads. Success and failure both call fetchNextLoginSteps
 * with the username from the login result, so a failed theme load does not stop the login.
 */
package com.dalvano.MobileBanking.Security;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

class ThemeCallbackHandler implements ThemeUtility.Callback
{
    final Authenticator authenticator;
    final String username;

    ThemeCallbackHandler(Authenticator authenticator, String username)
    {
        this.authenticator = authenticator;
        this.username = username;
    }

    @Override
    public void onFailure()
    {
        authenticator.fetchNextLoginSteps(username);
    }

    @Override
    public void onSuccess()
    {
        authenticator.fetchNextLoginSteps(username);
    }
}
