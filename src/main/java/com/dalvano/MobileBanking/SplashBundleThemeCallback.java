package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;

class SplashBundleThemeCallback implements ThemeUtility.Callback {

    final ActivityMobileBankingSplash splash;

    SplashBundleThemeCallback(ActivityMobileBankingSplash splash) {
        this.splash = splash;
    }

    @Override public void onFailure() {

        // Failure handling is posted with runOnUiThread, so it runs on the main thread whichever
        // thread reports it.
        splash.runOnUiThread(new SplashRunnable(this));
    }

    @Override public void onSuccess() {

        // The flag is set before proceedIfReady, so that check sees the theme bundle as ready. Both run on the
        // main thread, as the other replies do, so no two of them pass the check at once.
        splash.runOnUiThread(() -> {
            splash.bundleReady = true;
            splash.proceedIfReady();
        });
    }
}
