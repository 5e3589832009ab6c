/*
 * Shows the digital wallet install dialog only when the wallet feature is enabled, its app is not
 * installed, and enough whole days have passed since the stored prompt timestamp. This class reads
 * that timestamp but never updates it.
 */
package com.dalvano.MobileBanking.prompts;

import android.content.Context;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.DigitalWalletInstallDialog;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.DigitalWallet;
import com.dalvano.MobileBanking.Utilities.AppPreferences;
import com.dalvano.MobileBanking.Utilities.AppUtils;

public class DigitalWalletPrompt {

    public static void showIfEligible(ActivityMobileBanking activity) {
        if (DigitalWallet.getConfig().isEnabled() && shouldShowPrompt(activity)) {
            new DigitalWalletInstallDialog().show(activity.getSupportFragmentManager(), "digitalWallet");
        }
    }

    private static boolean shouldShowPrompt(Context context) {
        boolean isWalletInstalled = AppUtils.isAppInstalled(context, DigitalWallet.getConfig().getPackageName());
        long currentTime = System.currentTimeMillis();
        long digitalWalletTimestamp = AppPreferences.getDigitalWalletTimestamp(context);
        // Integer division truncates to whole days. With 3.9 days elapsed this gives 3, and with a
        // repeat interval of 3 the strict comparison blocks the prompt until 4 full days pass.
        int daysSinceLastPrompt = (int) ((currentTime - digitalWalletTimestamp) / (24 * 60 * 60 * 1000));
        return !isWalletInstalled && (daysSinceLastPrompt > DigitalWallet.getConfig().getTimeBeforeRepeatPopup());
    }
}
