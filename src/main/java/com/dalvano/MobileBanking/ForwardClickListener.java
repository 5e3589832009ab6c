/*
 * On click, tells the card control regions fragment to delete its currently selected region.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ForwardClickListener implements View.OnClickListener
{
	final CNFragmentCardControlRegions cardControlFragment;
	
	ForwardClickListener(CNFragmentCardControlRegions cardControlFragment)
	{
		this.cardControlFragment = cardControlFragment;
	}

	@Override
	public void onClick(View v)
	{
		cardControlFragment.deleteSelectedRegion();
	}
	
}
