/*
 * Bridges the platform BiometricPrompt callbacks to a BiometricAuthenticator.Callback. Only a
 * successful authentication reaches the caller; failure and help events go to the superclass
 * defaults.
 */
package com.dalvano.MobileBanking.Security;

import android.hardware.biometrics.BiometricPrompt;

final class BiometricPromptCallbackAdapter extends BiometricPrompt.AuthenticationCallback {
    final BiometricAuthenticator.Callback callback;

    BiometricPromptCallbackAdapter(BiometricAuthenticator.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        // The platform result object passes through unchanged, unlike the dialog adapters, which
        // report null.
        callback.onResult(result);
    }

    @Override
    public void onAuthenticationFailed() {
        super.onAuthenticationFailed();
    }

    @Override
    public void onAuthenticationHelp(int i, CharSequence charSequence) {
        super.onAuthenticationHelp(i, charSequence);
    }
}
