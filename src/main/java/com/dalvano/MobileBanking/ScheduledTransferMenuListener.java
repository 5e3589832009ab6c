/*
 * Saves the scheduled transfer details when the menu item is clicked, and returns true to mark the
 * click as handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class ScheduledTransferMenuListener implements MenuItem.OnMenuItemClickListener
{
	final CNFragmentScheduledTransferDetails details;
	
	ScheduledTransferMenuListener(CNFragmentScheduledTransferDetails details)
	{
		this.details = details;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item)
	{
		details.saveChanges();
		return true;
	}

}
