/*
 * Click listener for location-type views in the locator search options: each click toggles the
 * clicked view, which must be a MobileBankingLocationType, or the cast throws a
 * ClassCastException.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Widgets.MobileBankingLocationType;

class LocationTypeToggleListener implements View.OnClickListener {
	final LocatorSearchOptionsFragment owner;

	LocationTypeToggleListener(LocatorSearchOptionsFragment owner) { this.owner = owner; }


	@Override public void onClick(View view) {
		((MobileBankingLocationType) view).toggle();
	}
}
