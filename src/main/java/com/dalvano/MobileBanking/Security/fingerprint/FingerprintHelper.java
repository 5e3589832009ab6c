/*
 * Wraps the Spass fingerprint SDK in a lazily built singleton shared by the whole process.
 * getInstance must run first: it initializes Spass, and when the device or SDK is unsupported it
 * leaves both SDK fields null so that isFingerprintAvailable reports false. FingerprintCallback
 * feeds SDK events back into that singleton. It sets mIdentifying on onReady and clears it on
 * onFinished, and startIdentify and cancelIdentify both check that flag. The result stored in
 * onFinished is handed to onIdentified when onCompleted fires.
 */
package com.dalvano.MobileBanking.Security.fingerprint;

import android.content.Context;

import com.samsung.android.sdk.SsdkUnsupportedException;
import com.samsung.android.sdk.pass.Spass;
import com.samsung.android.sdk.pass.SpassFingerprint;

public class FingerprintHelper
{
    private Spass mSpass;
    private SpassFingerprint mFingerprint;
    private volatile static FingerprintHelper instance;
    private boolean mIdentifying;
    private int mIdentifyResult;

    private FingerprintHelper()
    {

    }

    public final boolean isFingerprintAvailable()
    {
        // All four checks must pass: the SDK is present, the device feature is enabled, the
        // fingerprint object exists, and a finger is registered.
        return mSpass != null && mSpass.isFeatureEnabled(Spass.DEVICE_FINGERPRINT) && mFingerprint != null && mFingerprint.hasRegisteredFinger();
    }

    public final void startIdentify(FingerprintCallback callback)
    {
        if (!mIdentifying)
        {
            mFingerprint.startIdentify(callback);
        }
    }

    public final void cancelIdentify()
    {
        // Cancels only while an identify is in progress. An IllegalStateException from the SDK is
        // printed and then swallowed.
        if (mFingerprint != null && mIdentifying)
        {
            try
            {
                mFingerprint.cancelIdentify();
            }
            catch (IllegalStateException e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Synchronized so that concurrent first calls build a single instance and initialize it once.
     */
    public synchronized static FingerprintHelper getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new FingerprintHelper();
            instance.mSpass = new Spass();

            try
            {
                instance.mSpass.initialize(context);
                instance.mFingerprint = new SpassFingerprint(context);
            }
            catch (SsdkUnsupportedException | UnsupportedOperationException e1)
            {
                instance.mSpass = null;
                instance.mFingerprint = null;
                e1.printStackTrace();
            }
        }

        return instance;
    }

    public abstract static class FingerprintCallback implements SpassFingerprint.IdentifyListener
    {
        @Override
        public final void onFinished(int value)
        {
            FingerprintHelper.instance.mIdentifying = false;
            FingerprintHelper.instance.mIdentifyResult = value;
        }

        public abstract void onIdentified(int value);

        @Override
        public final void onCompleted()
        {
            onIdentified(FingerprintHelper.instance.mIdentifyResult);
        }

        @Override
        public final void onReady()
        {
            FingerprintHelper.instance.mIdentifying = true;
        }

        @Override
        public final void onStarted() {}
    }
}
