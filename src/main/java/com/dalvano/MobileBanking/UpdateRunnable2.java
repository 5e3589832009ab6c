package com.dalvano.MobileBanking;

class UpdateRunnable2 implements Runnable
{
	private final LandingPageFragment owner;

	UpdateRunnable2(LandingPageFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void run()
	{
		// Reapplies the landing page style when run.
		owner.applyStyle();
	}
}
