/*
 * Receives the decrypt-mode cipher for a stored secret, runs it over the encrypted bytes and turns
 * the plaintext into a String for the GetSecretRunnable's callback. Errors from Secrets pass
 * through unchanged, and a decryption failure reports Security.
 */
package com.dalvano.MobileBanking.Security;

import android.os.Build;

import com.dalvano.MobileBanking.Utilities.AppLogger;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

class GetSecretCipherCallback implements Secrets.GetCipherCallback {
    final GetSecretRunnable task;
    final byte[] encrypted;

    GetSecretCipherCallback(GetSecretRunnable task, byte[] encrypted) {
        this.task = task;
        this.encrypted = encrypted;
    }

    @Override
    public void onCipher(Cipher cipher) {
        try {
            if (task.callback != null) {
                // on API 23+ the first 16 bytes hold the IV
                if (Build.VERSION.SDK_INT >= 23)
                    task.callback.onSuccess(new String(cipher.doFinal(encrypted, 16, encrypted.length - 16)));
                else
                    task.callback.onSuccess(new String(cipher.doFinal(encrypted, 0, encrypted.length)));
            }
        } catch (GeneralSecurityException e) {
            AppLogger.logError(e.getMessage());
            task.callback.onError(Secrets.ErrorType.Security);
        }
    }

    @Override
    public void onError(Secrets.ErrorType errorType) {
        if (task.callback != null)
            task.callback.onError(errorType);
    }
}
