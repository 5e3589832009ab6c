/*
 * Copies each checked-state change of a compound button into the owning transfer fragment's
 * saveTransfer flag.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

	final TransferFragment owner;

	CheckedChangeListener(TransferFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
		owner.saveTransfer = checked;
	}

}
