/*
 * Menu click handler for adding a card: it nulls the owning fragment's card list, opens the
 * add-card fragment and returns true to mark the click as handled.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

class AddCardMenuClickListener implements MenuItem.OnMenuItemClickListener
{
	private final CardControlFragment owner;

	AddCardMenuClickListener(CardControlFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem)
	{
		owner.cards = null;
		owner.activity.navigateToFragment(CNFragmentCardControlAddCard.newInstance(owner.context), true);
		return true;
	}
}
