package com.dalvano.MobileBanking;

import androidx.appcompat.app.AlertDialog;

/**
 * Shows the splash's dialog and keeps it as the current one, so that onPause can dismiss it.
 */
class SplashDialogRunnable implements Runnable {
    final ActivityMobileBankingSplash splash;
    final AlertDialog.Builder builder;

    SplashDialogRunnable(ActivityMobileBankingSplash splash, AlertDialog.Builder builder) {
        this.splash = splash;
        this.builder = builder;
    }

    @Override
    public void run() {
        splash.currentDialog = builder.create();
        splash.currentDialog.show();
    }
}
