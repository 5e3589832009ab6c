/*
 * Applies the splash theme, then starts loading unless portrait-only mode is on and the device is
 * not in portrait.
 */
package com.dalvano.MobileBanking;

import android.content.res.Configuration;

import com.dalvano.MobileBanking.Utilities.AppConfig;

class OrientationSetupTask implements Runnable {
	
	final SplashThemeCallback splash;
	
	OrientationSetupTask(SplashThemeCallback splash) {
		this.splash = splash;
	}
	
	@Override
	public void run() {

		// The theme is applied in every orientation; only the loading step depends on orientation.
		splash.splash.applyTheme();
		int orientation = splash.splash.getResources().getConfiguration().orientation;

		// In portrait-only mode, only start loading while in portrait orientation.
		boolean setSplashLayout = !AppConfig.portraitOnly || orientation == Configuration.ORIENTATION_PORTRAIT;

		if (setSplashLayout)
			splash.splash.startLoading();
	}
}
