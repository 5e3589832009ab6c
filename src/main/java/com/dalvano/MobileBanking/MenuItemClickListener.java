/*
 * Menu item handler that submits the scheduled transfer on the owning date fragment and returns
 * true so the click counts as handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {

	final ScheduleTransferDateFragment owner;

	MenuItemClickListener(ScheduleTransferDateFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		owner.submitScheduledTransfer();
		return true;
	}

}
