/*
 * Keeps an RSA key pair in the AndroidKeyStore under a given alias and uses it to wrap and unwrap
 * secret keys. The constructor loads the store, creates the pair and clears the active preferences
 * if the alias is absent, then keeps both halves in memory. wrapKey encrypts a SecretKey with the
 * public key, and unwrapKey restores it as an AES key with the private key. One Cipher instance
 * serves both directions and is re-initialised on every call, so calls must not overlap across
 * threads.
 */
package com.dalvano.MobileBanking.Security;

import android.annotation.TargetApi;
import android.content.Context;
import android.security.KeyPairGeneratorSpec;

import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.io.IOException;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.security.auth.x500.X500Principal;

@TargetApi(18)
class RsaKeyWrapper {
    private KeyPair keyPair;
    private final Cipher cipher;

    RsaKeyWrapper(Context context, String alias)
            throws IOException,
             InvalidAlgorithmParameterException,
             KeyStoreException,
             NoSuchAlgorithmException,
             NoSuchProviderException,
             UnrecoverableEntryException,
             CertificateException,
             NoSuchPaddingException {

        this.cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        KeyStore.PrivateKeyEntry privateKeyEntry;

        // The AndroidKeyStore must be loaded, with a null parameter, before any alias lookup.
        keyStore.load(null);

        // a new key pair means previously stored secrets can no longer be unwrapped
        if(!keyStore.containsAlias(alias)) {
            AppPreferences.clearActivePreferences(context);
            createKeyPair(context, alias);
        }

        // No protection parameter is given because AndroidKeyStore entries carry no password. The
        // public key is taken from the entry's certificate, which is where a private-key entry
        // holds it.
        privateKeyEntry = (KeyStore.PrivateKeyEntry)keyStore.getEntry(alias, null);
        keyPair = new KeyPair(privateKeyEntry.getCertificate().getPublicKey(), privateKeyEntry.getPrivateKey());
    }

    private static void createKeyPair(Context context, String alias)
            throws InvalidAlgorithmParameterException,
             NoSuchAlgorithmException,
             NoSuchProviderException {

        // The self-signed certificate is valid from the current time until 100 calendar years
        // later.
        Calendar cal = new GregorianCalendar();
        Date notBefore = cal.getTime();
        cal.add(Calendar.YEAR, 100);
        Date notAfter = cal.getTime();

        // Alias, subject, serial number and both dates are all set because the key store builds a
        // certificate around the pair. The subject is "CN=" plus the alias, and the serial is 1.
        KeyPairGeneratorSpec spec = new KeyPairGeneratorSpec.Builder(context)
                .setAlias(alias)
                .setSubject(new X500Principal("CN=" + alias))
                .setSerialNumber(BigInteger.ONE)
                .setStartDate(notBefore)
                .setEndDate(notAfter)
                .build();

        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA", "AndroidKeyStore");
        keyPairGenerator.initialize(spec);
        // The key store saves the new pair under the alias; the returned object is dropped because
        // the constructor reads the entry back.
        keyPairGenerator.generateKeyPair();
    }

    byte[] wrapKey(SecretKey secretKey) throws InvalidKeyException, IllegalBlockSizeException {
        cipher.init(Cipher.WRAP_MODE, keyPair.getPublic());
        return cipher.wrap(secretKey);
    }

    SecretKey unwrapKey(byte[] unwrapCipherText) throws InvalidKeyException, NoSuchAlgorithmException {
        cipher.init(Cipher.UNWRAP_MODE, keyPair.getPrivate());
        // The unwrapped bytes are always typed as an AES key, so wrapKey must be given AES keys
        // for the round trip to match.
        return (SecretKey)cipher.unwrap(unwrapCipherText, "AES", Cipher.SECRET_KEY);
    }
}
