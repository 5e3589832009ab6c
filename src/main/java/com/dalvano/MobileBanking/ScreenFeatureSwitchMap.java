package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScreenSizeType;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;

// Maps screen size and feature types to switch case indices.
class ScreenFeatureSwitchMap {
    /**
     * Indexed by ordinal: Medium reads 1, Large 2, XLarge 3, and every other size stays 0.
     */
    static final int[] $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$ScreenSizeType = new int[ScreenSizeType.values().length];
    static final int[] $SwitchMap$com$dalvano$MobileBanking$Security$LayeredSecurity$Types$FeatureType;

    static {
        // Catching NoSuchFieldError leaves an entry 0 when its constant is absent at runtime,
        // instead of failing class initialization.
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$ScreenSizeType[ScreenSizeType.Medium.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$ScreenSizeType[ScreenSizeType.Large.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$ConnectNative$Engine$Types$ScreenSizeType[ScreenSizeType.XLarge.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        // CardControl maps to 1 and DigitalWallet to 2; all other features read 0.
        $SwitchMap$com$dalvano$MobileBanking$Security$LayeredSecurity$Types$FeatureType = new int[FeatureType.values().length];
        try {
            $SwitchMap$com$dalvano$MobileBanking$Security$LayeredSecurity$Types$FeatureType[FeatureType.CardControl.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$dalvano$MobileBanking$Security$LayeredSecurity$Types$FeatureType[FeatureType.DigitalWallet.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
