/*
 * Adapts the fingerprint dialog's callback to BiometricAuthenticator.Callback. Only success is
 * forwarded, as a null result because the dialog gives no authentication object, and errors and
 * dismissals are dropped here.
 */
package com.dalvano.MobileBanking.Security;

import com.dalvano.MobileBanking.Widgets.FingerprintDialogFragment;

final class FingerprintDialogCallbackAdapter implements FingerprintDialogFragment.Callback {
    final BiometricAuthenticator.Callback callback;

    FingerprintDialogCallbackAdapter(BiometricAuthenticator.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess() {
        callback.onResult(null);
    }

    @Override
    public void onError() {
        // do nothing
    }

    @Override
    public void onDismissed(boolean isUserVisibleAuthenticationDismissed) {
        // do nothing
    }
}
