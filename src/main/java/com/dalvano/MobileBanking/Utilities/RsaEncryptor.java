/*
 * Encrypts a string with an RSA public key built into the code and returns the ciphertext as
 * base64 text, but only when the session's application version number is at least 2017.1;
 * otherwise the input is returned unchanged.
 */
package com.dalvano.MobileBanking.Utilities;

import com.dalvano.MobileBanking.SessionState;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.RSAPublicKeySpec;

import javax.crypto.Cipher;

public class RsaEncryptor {
    public static String encrypt(String input) {
        String output = null;

        if (SessionState.mobileConfig.getApplicationVersionNumber() >= 2017.1) {
            try {
                byte[] modulus = Base64Codec.decode("6OizOL7e7YTdJsDbkgBrTUwypKmK4tcCbAg2S4ywptuRF7VhnooxlGF5CaEWC0KkEsisvev8R1EVegiNkFU5LUmsUDBoOqGtKkdtYCBG5YU1iHXXht5A8lGSJww5/Y3ktDHBhxviaV0AJ4TluZYcMVFrZbeM55v9ZnrECRelFK8=".getBytes());
                byte[] exponent = Base64Codec.decode("AQAB".getBytes());

                // Signum 1 reads the decoded bytes as an unsigned number, so a leading byte with
                // its high bit set cannot make the modulus negative.
                BigInteger modBigInt = new BigInteger(1, modulus);
                BigInteger exponentBigInt = new BigInteger(1, exponent);

                RSAPublicKeySpec rsaPublicKeySpec = new RSAPublicKeySpec(modBigInt, exponentBigInt);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                PublicKey pubKey = keyFactory.generatePublic(rsaPublicKeySpec);

                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1PADDING");
                cipher.init(Cipher.ENCRYPT_MODE, pubKey);
                // UTF-16LE takes two bytes per character for most text, and PKCS#1 padding limits
                // the input to the key's byte length minus 11, so a long input makes doFinal throw
                // and the method returns null.
                byte[] rsaEncrypted = cipher.doFinal(input.getBytes("UTF-16LE"));

                output = Base64Codec.encode(rsaEncrypted);
            } catch (Exception e) {
                // Encryption failed; null is returned
            }
        } else {
            output = input;
        }

        return output;
    }
}
