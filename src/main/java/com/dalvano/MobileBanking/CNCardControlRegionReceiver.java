/*
 * Applies region selection broadcasts to the card control regions fragment, updating its selected
 * index, selected region and delete button state from the intent extras.
 */
package com.dalvano.MobileBanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CNCardControlRegionReceiver extends BroadcastReceiver
{
	final CNFragmentCardControlRegions fragment;
	
	CNCardControlRegionReceiver(CNFragmentCardControlRegions fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The index defaults to -1 when absent; unless clearing is requested, it must be a valid
		// position in regions.
		fragment.selectedRegionIndex = intent.getIntExtra("CardControlRegionIndex", -1);
		if(intent.getBooleanExtra("CardControlRegionClearSelection", false))
		{
			fragment.selectedRegion = null;
			fragment.setDeleteButtonEnabled(false);
		}
		else
		{
			fragment.selectedRegion = fragment.regions.get(fragment.selectedRegionIndex);
			fragment.setDeleteButtonEnabled(intent.getBooleanExtra("CardControlRegionToggleState", false));
		}
	}
}
