/*
 * Turns a passed biometric prompt into a quick-access login by calling authenticate with
 * Biometric; the prompt's result object is not read, only the fact that onResult was called.
 */
package com.dalvano.MobileBanking.Security;

import android.hardware.biometrics.BiometricPrompt;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.MethodType;

class AuthenticatorBiometricCallback implements BiometricAuthenticator.Callback
{
    final Authenticator authenticator;

    AuthenticatorBiometricCallback(Authenticator authenticator)
    {
        this.authenticator = authenticator;
    }

    @Override
    public void onResult(BiometricPrompt.AuthenticationResult result)
    {
        authenticator.authenticate(MethodType.Biometric);
    }
}
