package com.dalvano.MobileBanking;

/**
 * The theme of the new bundle did not load: the splash shows its error with Retry.
 */
class SplashRunnable implements Runnable {
    final SplashBundleThemeCallback owner;

    SplashRunnable(SplashBundleThemeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.splash.showError(null);
    }
}
