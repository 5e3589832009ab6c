/*
 * Finishes storing a secret. It encrypts the PutSecretRunnable's data with the supplied
 * encrypt-mode cipher, writes the result Base64-encoded under the task's key in the active
 * preferences, and returns that same string to the task's callback. Errors from Secrets pass
 * straight through, and encryption failures report Security.
 */
package com.dalvano.MobileBanking.Security;

import android.os.Build;

import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.Base64Codec;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;

class PutCipherCallback implements Secrets.GetCipherCallback {
    final PutSecretRunnable putTask;

    PutCipherCallback(PutSecretRunnable parent) {
        this.putTask = parent;
    }

    @Override
    public void onCipher(Cipher cipher) {
        try {
            byte[] ciphertext = cipher.doFinal(putTask.data);
            // On API 23 and above the 16-byte IV goes in front of the ciphertext because
            // DecryptCipherRunnable reads it back from bytes 0 to 15. For example, 32 bytes of
            // ciphertext become a 48-byte array. Without the IV the stored value could not be
            // decrypted.
            if (Build.VERSION.SDK_INT >= 23) {
                // prepend the 16-byte IV to the ciphertext
                byte[] outputBytes = new byte[ciphertext.length + 16];
                System.arraycopy(cipher.getIV(), 0, outputBytes, 0, 16);
                System.arraycopy(ciphertext, 0, outputBytes, 16, ciphertext.length);
                ciphertext = outputBytes;
            }
            String base64Ciphertext = Base64Codec.encode(ciphertext);
            // Written before the callback runs, so a caller told of success can read the value
            // back.
            AppPreferences.writeToActivePreferences(putTask.context, putTask.key, base64Ciphertext, String.class);
            if (putTask.callback != null)
                putTask.callback.onSuccess(base64Ciphertext);
        } catch (GeneralSecurityException e) {
            AppLogger.logError(e.getMessage());
            if (putTask.callback != null)
                putTask.callback.onError(Secrets.ErrorType.Security);
        }
    }

    @Override
    public void onError(Secrets.ErrorType errorType) {
        if (putTask.callback != null)
            putTask.callback.onError(errorType);
    }
}
