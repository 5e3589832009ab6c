/*
 * Loads one Base64-encoded encrypted secret by key and starts its decryption. The value comes from
 * the active preferences once AppPreferences reports conversion, otherwise through
 * AppPreferences.getSecret. The decoded bytes go to Secrets.deliverCipher with retry count 0 and a
 * GetSecretCipherCallback that finishes decryption and reports to this runnable's callback. A
 * missing value ends with Unknown.
 */
package com.dalvano.MobileBanking.Security;

import android.content.Context;

import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.Base64Codec;


class GetSecretRunnable implements Runnable {
    final Secrets secrets;
    final Context context;
    final String key;
    final Secrets.GetSecretCallback callback;

    GetSecretRunnable(Secrets parent, Context activity, String key, Secrets.GetSecretCallback callback) {
        this.secrets = parent;
        this.context = activity;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String base64Encrypted;
            if (AppPreferences.isSharedPreferencesConverted(context))
                base64Encrypted = AppPreferences.readActivePreference(context, key, null, String.class);
            else
                base64Encrypted = AppPreferences.getSecret(context, key, null, String.class);

            if (base64Encrypted != null) {
                byte[] encrypted = Base64Codec.decode(base64Encrypted);
                // The same decoded array goes to deliverCipher and to the callback, which decrypts
                // it once a cipher arrives.
                secrets.deliverCipher(context, encrypted, 0, new GetSecretCipherCallback(this, encrypted));
            }
            else if (callback != null) {
                callback.onError(Secrets.ErrorType.Unknown);
            }
        }
        catch (IllegalArgumentException e) {
            AppLogger.logError(e.getMessage());
            if (callback != null)
                callback.onError(Secrets.ErrorType.Unknown);
        }
    }
}
