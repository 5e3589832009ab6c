/*
 * Singleton that stores and reads named secrets with one AES key per device. putSecret and
 * getSecret return at once, each starting a new thread for a runnable that holds the caller's
 * callback. deliverCipher posts cipher runnables to the main looper after a 500 ms delay. On API
 * 23 and up the AES key comes from the Android keystore. On older versions it is generated once,
 * wrapped by RsaKeyWrapper and kept Base64-encoded in the active preferences.
 */
package com.dalvano.MobileBanking.Security;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.security.keystore.KeyGenParameterSpec;

import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.Base64Codec;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;
import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public class Secrets
{
    public enum ErrorType
    {
        Unknown,
        Unsupported,
        Security,
    }

    public interface PutSecretCallback
    {
        void onSuccess(String key);

        void onError(ErrorType errorType);
    }

    public interface GetSecretCallback
    {
        void onSuccess(String secret);

        void onError(ErrorType errorType);
    }

    interface GetCipherCallback
    {
        void onCipher(Cipher cipher);

        void onError(ErrorType errorType);
    }

    /**
     * Together with the synchronized getInstance, this ensures that concurrent first calls still
     * create a single instance.
     */
    private static volatile Secrets instance;

    public static synchronized Secrets getInstance()
    {
        if (instance == null)
        {
            instance = new Secrets();
        }

        return instance;
    }

    private Secrets()
    {
    }

    private SecretKey generateRandomKey() throws NoSuchAlgorithmException
    {
        SecureRandom secureRandom = new SecureRandom();
        KeyGenerator keyGen = KeyGenerator.getInstance("AES");
        keyGen.init(256, secureRandom);
        return keyGen.generateKey();
    }

    /**
     * The lock covers only starting the thread, not the work the runnable does.
     */
    public final synchronized void putSecret(final Context context, final String key, final byte[] data, final Secrets.PutSecretCallback callback)
    {
        (new Thread(new PutSecretRunnable(this, context, data, key, callback))).start();
    }

    public final synchronized void getSecret(final Context context, final String key, final Secrets.GetSecretCallback callback)
    {
        (new Thread(new GetSecretRunnable(this, context, key, callback))).start();
    }

    /**
     * The two overloads differ only in whether an IV is passed. Both post their runnable to the
     * main looper, so it runs on the main thread no sooner than 500 ms later.
     */
    void deliverCipher(final Context context, final int mode, final Secrets.GetCipherCallback callback)
    {
        Handler mainThread = new Handler(Looper.getMainLooper());
        mainThread.postDelayed(new EncryptCipherRunnable(this, context, callback, mode), 500L);
    }

    void deliverCipher(final Context context, final byte[] iv, final int mode, final Secrets.GetCipherCallback callback)
    {
        Handler mainLooper = new Handler(Looper.getMainLooper());
        mainLooper.postDelayed(new DecryptCipherRunnable(this, context, iv, callback, mode), 500L);
    }

    /**
     * On API 23 and up this matches the CBC mode and PKCS7Padding set in createKeyStoreKey's key
     * spec; older versions use ECB with the same padding.
     */
    final String getCipherTransformation()
    {
        String transformation;
        if (Build.VERSION.SDK_INT >= 23)
        {
            transformation = "AES/CBC/PKCS7Padding";
        }
        else
        {
            transformation = "AES/ECB/PKCS7Padding";
        }

        return transformation;
    }

    final SecretKey getSecretKey(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, IllegalBlockSizeException, NoSuchPaddingException
    {
        // The application context is used only by the pre-23 branch, which reads and writes
        // preferences.
        context = context.getApplicationContext();
        SecretKey secretKey;
        if (Build.VERSION.SDK_INT >= 23)
        {
            secretKey = this.createKeyStoreKey();
        }
        else
        {
            secretKey = this.loadSecretKey(context);
        }

        return secretKey;
    }

    @TargetApi(18)
    private SecretKey loadSecretKey(Context context) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableEntryException, CertificateException, IllegalBlockSizeException, NoSuchPaddingException
    {
        RsaKeyWrapper keyWrapper = new RsaKeyWrapper(context, "MobileBankingSecretKey");
        SecretKey secretKey;
        // The wrapped key sits in the active preferences under the same name as the RSA alias;
        // null means no key has been made yet.
        String wrappedKey = AppPreferences.readActivePreference(context, "MobileBankingSecretKey", null, String.class);
        if (wrappedKey == null)
        {
            // On first use a fresh 256-bit AES key is wrapped, encoded and saved, so later calls
            // unwrap that same key.
            secretKey = this.generateRandomKey();
            wrappedKey = Base64Codec.encode(keyWrapper.wrapKey(secretKey));
            AppPreferences.writeToActivePreferences(context, "MobileBankingSecretKey", wrappedKey, String.class);
        }
        else
        {
            secretKey = keyWrapper.unwrapKey(Base64Codec.decode(wrappedKey));
        }

        return secretKey;
    }

    @TargetApi(23)
    private SecretKey createKeyStoreKey() throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException
    {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        // The keystore must be loaded, here with no parameters, before aliases can be queried.
        keyStore.load((KeyStore.LoadStoreParameter) null);

        SecretKey secretKey;
        try
        {
            if (keyStore.containsAlias("MobileBankingSecretKey"))
            {
                secretKey = (SecretKey) keyStore.getKey("MobileBankingSecretKey", null);
            }
            else
            {
                secretKey = null;
            }

            // A missing alias and a null entry both lead to generating a new key under the same
            // alias.
            if (secretKey == null)
            {
                KeyGenerator keyGenerator = KeyGenerator.getInstance("AES", "AndroidKeyStore");
                int purposes = 3;
                // The 256-bit CBC and PKCS7Padding settings must stay in step with
                // getCipherTransformation for API 23 and up.
                KeyGenParameterSpec keyGenParameterSpec = (new KeyGenParameterSpec.Builder("MobileBankingSecretKey", purposes)).setKeySize(256).setBlockModes("CBC").setEncryptionPaddings("PKCS7Padding").build();
                keyGenerator.init(keyGenParameterSpec);
                secretKey = keyGenerator.generateKey();
            }
        } catch (ClassCastException e)
        {
            // An entry under the alias that is not a SecretKey surfaces as IllegalStateException,
            // carrying only the cast message.
            throw new IllegalStateException(e.getMessage());
        }

        return secretKey;
    }
}
