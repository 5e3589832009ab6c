package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
	
	final DialogCancelListener3 owner;

	ConfirmDialogClickListener(DialogCancelListener3 owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		// Every button wired to this listener answers yes, whatever index it reports.
		owner.respond(true);
	}
}
