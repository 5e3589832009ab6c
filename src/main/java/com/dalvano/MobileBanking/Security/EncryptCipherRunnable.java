/*
 * Prepares an encrypt-mode cipher with the key from Secrets.getSecretKey and hands it to a
 * Secrets.GetCipherCallback. No IV is passed in, so the cipher chooses its own, and
 * PutCipherCallback reads it back with getIV. An InvalidKeyException asks Secrets.deliverCipher
 * for another attempt with the count raised by one. Other failures are reported once, as Security
 * or Unknown.
 */
package com.dalvano.MobileBanking.Security;

import android.content.Context;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;

class EncryptCipherRunnable implements Runnable {
    final Secrets secrets;
    final Context context;
    final Secrets.GetCipherCallback callback;
    final int retryCount;

    EncryptCipherRunnable(Secrets parent,
                          Context activity,
                          Secrets.GetCipherCallback callback,
                          int retryCount) {
        this.secrets = parent;
        this.context = activity;
        this.callback = callback;
        this.retryCount = retryCount;
    }

    @Override
    public void run() {
        try {
            SecretKey secretKey = secrets.getSecretKey(context.getApplicationContext());
            Cipher cipherInstance = Cipher.getInstance(secrets.getCipherTransformation());

            // Unlike decryption, no IV is passed here, so initialisation is the same on every API
            // level.
            cipherInstance.init(Cipher.ENCRYPT_MODE, secretKey);

            if (callback != null)
                callback.onCipher(cipherInstance);
        } catch (InvalidKeyException e) {
            AppLogger.logError(e.getMessage());
            // retry up to 5 times before giving up
            if (retryCount < 5)
                secrets.deliverCipher(context, retryCount + 1, callback);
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
