/*
 * Row component callback that opens the card control regions screen for the owner fragment's card;
 * the secondary action does the same as the primary one.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;

class CardRegionsRowComponentCallback implements CNRowComponent.Callback {

	// . Fields
	final CardControlLocationsFragment owner;

	// ● Construction

	CardRegionsRowComponentCallback(CardControlLocationsFragment owner) {

		this.owner = owner;

	}

	// ● CNRowComponent.Callback Overrides
	@Override
	public void onPrimaryAction() {
		owner.activity.navigateToFragment(CNFragmentCardControlRegions.newInstance(owner.context, owner.cardControlCard), true);
	}

	@Override
	public void onSecondaryAction() {
		onPrimaryAction();
	}

}
