/*
 * Prepares a decrypt-mode cipher for stored data and hands it to a Secrets.GetCipherCallback. The
 * key comes from Secrets.getSecretKey and the transformation from Secrets.getCipherTransformation.
 * On API 23 and above, the first 16 bytes of the data supply the IV. An InvalidKeyException asks
 * Secrets.deliverCipher for another attempt with a higher count, while other security and IO
 * failures are reported once as errors.
 */
package com.dalvano.MobileBanking.Security;

import android.content.Context;
import android.os.Build;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

class DecryptCipherRunnable implements Runnable {
    final Secrets secrets;
    final Context context;
    final byte[] data;
    final Secrets.GetCipherCallback callback;
    /**
     * Count of earlier attempts for this request; GetSecretRunnable starts it at 0.
     */
    final int retryCount;

    DecryptCipherRunnable(Secrets parent, Context activity, byte[] data, Secrets.GetCipherCallback callback, int retryCount) {
        this.secrets = parent;
        this.context = activity;
        this.data = data;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        try {
            SecretKey secretKey = secrets.getSecretKey(context.getApplicationContext());
            Cipher cipherInstance = Cipher.getInstance(secrets.getCipherTransformation());

            // Below API 23 the cipher is initialised without an IV, so this branch must agree with
            // GetSecretCipherCallback, which skips the first 16 bytes only on API 23 and above.
            if (Build.VERSION.SDK_INT >= 23) {
                // get IV from first 16 bytes...
                IvParameterSpec ivParameterSpec = new IvParameterSpec(data, 0, 16);
                // init decrypt
                cipherInstance.init(Cipher.DECRYPT_MODE, secretKey, ivParameterSpec);
            } else {
                cipherInstance.init(Cipher.DECRYPT_MODE, secretKey);
            }

            if (callback != null)
                callback.onCipher(cipherInstance);
        } catch (InvalidKeyException e) {
            AppLogger.logError(e.getMessage());
            // retry up to 5 times before giving up
            if (retryCount < 5)
                secrets.deliverCipher(context, data, retryCount + 1, callback);
            else {
                if (callback != null)
                    callback.onError(Secrets.ErrorType.Unknown);
            }
        } catch (GeneralSecurityException e) {
            AppLogger.logError(e.getMessage());
            if (callback != null)
                callback.onError(Secrets.ErrorType.Security);
        } catch (IOException e) {
            AppLogger.logError(e.getMessage());
            if (callback != null)
                callback.onError(Secrets.ErrorType.Unknown);
        }
    }
}
