/*
 * When run, reapplies the background of the scheduled transfer details screen.
 */
package com.dalvano.MobileBanking;

class ScheduledTransferRefreshRunnable implements Runnable
{
	final CNFragmentScheduledTransferDetails details;
	
	ScheduledTransferRefreshRunnable(CNFragmentScheduledTransferDetails details)
	{
		this.details = details;
	}
	
	public void run()
	{
		details.applyBackground();
	}
}
