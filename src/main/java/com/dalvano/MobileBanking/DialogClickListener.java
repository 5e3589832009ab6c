/*
 * Dialog button handler that calls putPrimaryDevice on the card detail fragment, ignoring which
 * button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DialogClickListener implements DialogInterface.OnClickListener {

	final CardControlCardDetailFragment owner;

	DialogClickListener(CardControlCardDetailFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		owner.putPrimaryDevice();
	}

}
