package com.dalvano.MobileBanking;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric gives the app no native library folder, which SoLoader.init (run by Fresco.initialize
 * in ApplicationMobileBanking) reads; here it takes the test mode that SoLoader offers for hosts
 * without one. Named in robolectric.properties, so it holds for every test.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
