/*
 * Receives the result of loading a theme for the main activity. On success, it applies the toolbar
 * theme on the UI thread. Then, 500 ms later on the main looper, it runs FragmentRefreshTask to
 * restart the current fragment's loading and hide the progress indicator. On failure, it shows an
 * unknown-error confirmation and hides the progress at once.
 */
package com.dalvano.MobileBanking;

import android.os.Handler;
import android.os.Looper;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class ThemeCallback implements ThemeUtility.Callback {
    final ActivityMobileBanking owner;

    ThemeCallback(ActivityMobileBanking owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        owner.runOnUiThread(() -> ToolbarThemer.getInstance().applyTheme(owner));

        new Handler(Looper.getMainLooper()).postDelayed(new FragmentRefreshTask(this), 500);
    }

    @Override
    public void onFailure() {
        DialogHelper.showConfirmation(owner, StringResource.CommonError_UnknownError.getResourceValue());

        owner.hideProgress();
    }
}
