package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Bundle.UpdateManager;
import com.dalvano.MobileBanking.ConnectNative.Updates.Models.Update;

/**
 * Hands the update to the update manager.
 */
class UpdateLaunchRunnable implements Runnable
{
	/**
	 * The splash screen.
	 */
	final ActivityMobileBankingSplash.UpdateCallback splash;
	/**
	 * The update.
	 */
	final Update update;
	/**
	 * Timestamp.
	 */
	final long startTime;

	/**
	 * Constructs the object.
	 *
	 * @param update The update.
	 */
	UpdateLaunchRunnable(ActivityMobileBankingSplash.UpdateCallback splash, Update update, long startTime)
	{
		super();

		this.splash = splash;
		this.update = update;
		this.startTime = startTime;
	}

	/**
	 * Installs the bundle.
	 */
	@Override
	public void run()
	{
		// The splash activity supplies the context, and the listener is given this runnable, so it
		// can reach the splash, the update and the start time.
		UpdateManager.installBundle(this.splash.activity, this.update, new UpdateInstallCallback(this));
	}
}
