/*
 * Unlocks the main activity's drawer for the given view when run; mode 0 is
 * DrawerLayout.LOCK_MODE_UNLOCKED.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ViewActionRunnable implements Runnable {

	final ActivityMobileBanking banking;
	final View view;

	ViewActionRunnable(ActivityMobileBanking banking, View view) {
		this.banking = banking;
		this.view = view;
	}

	@Override
	public void run() {
		banking.drawerLayout.setDrawerLockMode(0, view);
	}

}
