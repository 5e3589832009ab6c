package com.dalvano.MobileBanking;

import com.facebook.soloader.SoLoader;

/**
 * The application as Robolectric runs it (Robolectric picks "Test" + the manifest's application
 * class): the same start, with Fresco's native-library loader in its own test mode, since a JVM
 * has no native library directory for it to list.
 */
public class TestApplicationMobileBanking extends ApplicationMobileBanking {
    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        super.onCreate();
    }
}
