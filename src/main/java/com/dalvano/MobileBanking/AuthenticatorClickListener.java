package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Security.Authenticator;

/**
 * Starts biometric sign-in when the fingerprint icon of the password screen is tapped.
 */
class AuthenticatorClickListener implements View.OnClickListener
{
    final LoginPasswordFragment owner;
    final Authenticator authenticator;

    AuthenticatorClickListener(final LoginPasswordFragment owner, final Authenticator authenticator)
    {
        this.owner = owner;
        this.authenticator = authenticator;
    }

    @Override
    public void onClick(final View view)
    {
        authenticator.authenticateBiometric();
    }
}
