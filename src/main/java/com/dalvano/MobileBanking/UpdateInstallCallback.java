/*
 * Passes an update install result to launcher.splash: success calls its outer onUpdateInstalled,
 * and failure calls its onFailure with no message.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Bundle.UpdateManager;

class UpdateInstallCallback implements UpdateManager.Callback {
    final UpdateLaunchRunnable launcher;

    UpdateInstallCallback(UpdateLaunchRunnable launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onInstallFinished(boolean completedSuccessfully) {
        if (completedSuccessfully) {
            launcher.splash.outer.onUpdateInstalled();
        } else {
            launcher.splash.onFailure((String) null);
        }
    }
}
