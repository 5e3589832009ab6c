/*
 * Process-wide holder for the platform FingerprintManager that starts and cancels fingerprint
 * authentication. getInstance creates the single instance on first call and looks up the service
 * only on API 23 and above. authenticate does nothing unless hardware and enrolled fingerprints
 * exist, and it stores the CancellationSignal that cancelAuthentication later fires and drops.
 */
package com.dalvano.MobileBanking.Security;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;

@TargetApi(23)
public class FingerprintHelper {
    private static volatile FingerprintHelper instance = null;

    private FingerprintManager fingerprintManager;
    private CancellationSignal cancellationSignal;

    private FingerprintHelper() {
    }

    /**
     * Synchronized so two threads cannot both create the instance; the Context is used only on
     * that first call.
     */
    public static synchronized FingerprintHelper getInstance(Context context) {
        FingerprintHelper instance = FingerprintHelper.instance;
        if (instance == null) {
            instance = new FingerprintHelper();
            if (Build.VERSION.SDK_INT >= 23) {
                instance.fingerprintManager = (FingerprintManager)context.getSystemService(Context.FINGERPRINT_SERVICE);
            }
            FingerprintHelper.instance = instance;
        }
        return instance;
    }

    public void cancelAuthentication() {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    public final void authenticate(FingerprintManager.AuthenticationCallback callback) {
        if (!isFingerprintAvailable())
            return;

        // Each call stores a new signal, so after two calls cancelAuthentication cancels only the
        // latest one.
        cancellationSignal = new CancellationSignal();
        fingerprintManager.authenticate(null, cancellationSignal, 0, callback, null);
    }

    public boolean isFingerprintAvailable() {
        // fingerprintManager stays null below API 23 or when the service lookup returns null,
        // which makes this false.
        return fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }
}
