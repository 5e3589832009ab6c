package com.dalvano.MobileBanking.Utilities;

import android.util.Base64;

/**
 * Base64 text for the service, keys and stored secrets (android.util.Base64, without line breaks).
 */
public class Base64Codec {

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }

    public static byte[] decode(byte[] text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
