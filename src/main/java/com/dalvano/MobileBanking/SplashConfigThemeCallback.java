package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

class SplashConfigThemeCallback implements ThemeUtility.Callback {
    final ActivityMobileBankingSplash.MobileConfigCallback owner;

    SplashConfigThemeCallback(final ActivityMobileBankingSplash.MobileConfigCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure() {
        // A theme failure is reported to the config callback with no exception.
        this.owner.onFailure(null);
    }

    @Override
    public void onSuccess() {
        // Set the flag before proceedIfReady, which decides whether the splash can continue; on the main thread, as
        // the other replies, so no two of them pass that check at once.
        this.owner.splash.runOnUiThread(() -> {
            this.owner.splash.configLoaded = true;
            this.owner.splash.proceedIfReady();
        });
    }
}
