/*
 * Adapts the SPass dialog callback to BiometricAuthenticator.Callback, reporting success with a
 * null result because the dialog gives no authentication object, and ignoring dismissal.
 */
package com.dalvano.MobileBanking.Security;

import com.dalvano.MobileBanking.Widgets.SPassDialogFragment;

final class SPassDialogCallbackAdapter implements SPassDialogFragment.Callback {
    final BiometricAuthenticator.Callback callback;

    SPassDialogCallbackAdapter(BiometricAuthenticator.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onResult(null);
    }

    @Override
    public void onDismissed(boolean isUserVisibleAuthenticationDismissed) {
        // do nothing
    }
}
