package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.MobileConfigCheckDeposit;

/**
 * Maps CameraType ordinals to case numbers: only RenbeDex gets 1, and every other type stays 0.
 */
class CheckDepositCameraTypeSwitchMap {
    static final int[] $SwitchMap$com$dalvano$MobileBanking$Services$Models$MobileConfigCheckDeposit$CameraType = new int[MobileConfigCheckDeposit.CameraType.values().length];

    static {
        // NoSuchFieldError is swallowed, so a missing RenbeDex constant leaves the table all zeros.
        try {
            $SwitchMap$com$dalvano$MobileBanking$Services$Models$MobileConfigCheckDeposit$CameraType[MobileConfigCheckDeposit.CameraType.RenbeDex.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
    }
}
