package com.dalvano.MobileBanking;

import android.content.res.Configuration;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppConfig;

class SplashThemeCallback implements ThemeUtility.Callback
{
    final ActivityMobileBankingSplash splash;

    SplashThemeCallback(ActivityMobileBankingSplash splash)
    {
        this.splash = splash;
    }

    @Override
    public void onFailure()
    {
        // Get a reference to the current orientation.
        int currentOrientation = splash.getResources().getConfiguration().orientation;

        // Continue unless the app is portrait only and the device is not in portrait.
        if (!AppConfig.portraitOnly || (currentOrientation == Configuration.ORIENTATION_PORTRAIT))
        {
            splash.runOnUiThread(splash::startLoading);
        }
    }

    @Override
    public void onSuccess()
    {
        // Make sure we are running this from the UI Thread.
        splash.runOnUiThread(new OrientationSetupTask(this));
    }
}
