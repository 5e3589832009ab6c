/*
 * When run, hides the developer options of the activity it was built with.
 */
package com.dalvano.MobileBanking;

class ActivityRefreshRunnable implements Runnable
{
	final ActivityMobileBanking activity;
	
	ActivityRefreshRunnable(ActivityMobileBanking activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.hideDeveloperOptions();
	}
}
