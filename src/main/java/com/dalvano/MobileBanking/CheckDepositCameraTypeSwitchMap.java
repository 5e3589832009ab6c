package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.MobileConfigCheckDeposit;

/**
 * Maps CameraType ordinals to case numbers: only RenbeDex gets 1, and every other type stays 0.
 */
class CheckDepositCameraTypeSwitchMap {
    static final int[] cameraTypeCases = new int[MobileConfigCheckDeposit.CameraType.values().length];

    static {
        // NoSuchFieldError is swallowed, so a missing RenbeDex constant leaves the table all zeros.
        try {
            cameraTypeCases[MobileConfigCheckDeposit.CameraType.RenbeDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
