/*
 * Menu-item listener that starts a login attempt on LoginFragment and returns true to mark the
 * click as handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class LoginMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
	final LoginFragment owner;

	LoginMenuItemClickListener(LoginFragment owner) { this.owner = owner; }


	@Override public boolean onMenuItemClick(MenuItem item) {
		owner.attemptLogin();
		return true;
	}
}
