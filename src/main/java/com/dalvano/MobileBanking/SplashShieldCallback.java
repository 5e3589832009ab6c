/*
 * When AppShieldCommander reports that it is ready, this tells the splash activity to open the
 * main activity, passing false as the argument.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Security.AppShield.AppShieldCommander;

class SplashShieldCallback
    implements AppShieldCommander.Callback {

    final ActivityMobileBankingSplash splash;

    @Override
    public void onReady() {
        splash.openMainActivity(false);
    }

    SplashShieldCallback(ActivityMobileBankingSplash activitymobilebankingsplash) {
        splash = activitymobilebankingsplash;
    }
}
