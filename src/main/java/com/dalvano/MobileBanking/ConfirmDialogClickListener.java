package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	
	final CardConfigFragment owner;

	ConfirmDialogClickListener(CardConfigFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Every button wired to this listener confirms switching the card off, whatever index it reports.
		owner.toggleCard(false);
	}
}
