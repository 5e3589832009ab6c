/*
 * Secret lookup callback for the PIN fragment. Success posts a PinAuthenticationTask carrying the
 * value, and any error posts a QuickAccessErrorRunnable; both go through runOnUiThread, and the
 * error type is not passed on.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.Secrets;

class SecretResultHandler implements Secrets.GetSecretCallback {

    final PinFragment host;
    final String secretName;

    SecretResultHandler(PinFragment host, String secretName) {
        this.host = host;
        this.secretName = secretName;
    }

    @Override
    public void onSuccess (String value) {
        host.activity.runOnUiThread(new PinAuthenticationTask(this, value));
    }

    @Override
    public void onError (Secrets.ErrorType errorType) {
        host.activity.runOnUiThread(new QuickAccessErrorRunnable(this));
    }
}
