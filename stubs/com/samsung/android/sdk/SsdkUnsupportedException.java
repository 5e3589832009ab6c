// Stand-in for the Samsung SDK's SsdkUnsupportedException (Samsung Pass SDK jar, not on Maven).
package com.samsung.android.sdk;

public class SsdkUnsupportedException extends Exception {
    public static final int DEVICE_NOT_SUPPORTED = 1;

    public SsdkUnsupportedException(String message) {
        super(message);
    }
}
