/*
 * Reapplies the owning landing page fragment's style each time it runs.
 */
package com.dalvano.MobileBanking;

class LandingPageUpdateRunnable implements Runnable
{
	private final LandingPageFragment owner;

	LandingPageUpdateRunnable(LandingPageFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		owner.applyStyle();
	}
}
