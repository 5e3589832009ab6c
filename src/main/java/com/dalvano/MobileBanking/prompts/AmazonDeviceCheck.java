package com.dalvano.MobileBanking.prompts;

import android.os.Build;

public class AmazonDeviceCheck {

    /**
     * Use to check if the application is running on an Amazon device.
     *
     * @return <b>true</b> if on an Amazon device, otherwise <b>false</b>
     */
    public static boolean isAmazonDevice() {
        // The comparison ignores case, so any casing of the manufacturer name matches.
        return Build.MANUFACTURER.equalsIgnoreCase("amazon");
    }
}
