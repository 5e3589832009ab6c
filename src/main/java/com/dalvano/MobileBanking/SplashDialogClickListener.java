/*
 * Continues the splash flow once the dialog is answered. buttonId is ignored, so every button
 * takes the same path.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.AppShield;

class SplashDialogClickListener implements DialogInterface.OnClickListener {
    final ActivityMobileBankingSplash splash;

    SplashDialogClickListener(ActivityMobileBankingSplash splash) {
        this.splash = splash;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonId) {
        // isLicensedEnabled is checked only when SessionState.mobileConfig is set. Otherwise the
        // main activity opens with false.
        if (SessionState.mobileConfig != null && AppShield.getConfig().isLicensedEnabled(splash)) {
            splash.checkAppShield();
        } else {
            splash.openMainActivity(false);
        }
    }
}
