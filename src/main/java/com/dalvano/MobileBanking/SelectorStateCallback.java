/*
 * Fills the locator search state field with the first value of the pair picked in the state
 * selector dialog.
 */
package com.dalvano.MobileBanking;

import android.util.Pair;

class SelectorStateCallback implements DialogFragmentSelectorStates.Callback {

	final LocatorSearchOptionsFragment owner;

	SelectorStateCallback(LocatorSearchOptionsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onSelected(Pair<String, String> item) {
		owner.stateInput.setText(item.first);
	}

}
