/*
 * Receives region selection broadcasts and copies the index, the chosen region and the delete
 * button's enabled state into the owning card control regions fragment.
 */
package com.dalvano.MobileBanking;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class CardControlRegionReceiver extends BroadcastReceiver {

	final CardControlRegionsFragment owner;

	CardControlRegionReceiver(CardControlRegionsFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent data) {
		// A missing index extra yields -1, which is stored even when the selection is being
		// cleared.
		owner.selectedRegionIndex =
				data.getIntExtra("CardControlRegionIndex", -1);
		if (data.getBooleanExtra("CardControlRegionClearSelection", false)) {
			owner.selectedRegion = null;
			owner.setDeleteButtonEnabled(false);
		}
		else {
			// When the selection is not cleared, the broadcast must carry an index that exists in
			// owner.regions.
			owner.selectedRegion = owner.regions.get(owner.selectedRegionIndex);
			boolean state =
					data.getBooleanExtra("CardControlRegionToggleState", false);
			owner.setDeleteButtonEnabled(state);
		}
	}

}
