// Stand-in for the Samsung Pass SDK's SpassFingerprint (jar not on Maven): no fingerprint hardware is available through it.
package com.samsung.android.sdk.pass;

import android.content.Context;

public class SpassFingerprint {

    public interface IdentifyListener {
        void onFinished(int eventStatus);
        void onReady();
        void onStarted();
        void onCompleted();
    }

    public SpassFingerprint(Context context) {
        throw new UnsupportedOperationException("Samsung Pass is not available on this device");
    }

    public boolean hasRegisteredFinger() {
        return false;
    }

    public void startIdentify(IdentifyListener listener) {
        throw new IllegalStateException("Samsung Pass is not available on this device");
    }

    public void cancelIdentify() {
        throw new IllegalStateException("Samsung Pass is not available on this device");
    }
}
