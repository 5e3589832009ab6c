/*
 * Lookup tables indexed by enum ordinal that turn a screen size or feature type into a small case
 * number. They are filled once in the static initializer, and entries left unset stay 0.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScreenSizeType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;

// Maps screen size and feature types to switch case indices.
class ScreenFeatureSwitchMap {
    static final int[] screenSizeTypeCases = new int[ScreenSizeType.values().length];
    static final int[] featureTypeCases;

    static {
        // Each assignment is wrapped on its own, so a missing enum constant raises
        // NoSuchFieldError only for that entry and the rest are still filled. For example, Large
        // maps to 2 and any size not listed stays 0.
        try {
            screenSizeTypeCases[ScreenSizeType.Medium.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            screenSizeTypeCases[ScreenSizeType.Large.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            screenSizeTypeCases[ScreenSizeType.XLarge.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        featureTypeCases = new int[FeatureType.values().length];
        try {
            featureTypeCases[FeatureType.CardControl.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            featureTypeCases[FeatureType.DigitalWallet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
