/*
 * Dialog button handler for the processing task: it dismisses the dialog and then runs the reject
 * button's own click listener, so this choice acts exactly like tapping reject.
 */
package com.dalvano.vertifi.activities;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnClickListener {

	final CameraActivity.ProcessImageTask owner;

	DialogCancelListener(CameraActivity.ProcessImageTask owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.cancel();
		owner.activity.rejectClickListener.onClick(owner.activity.rejectButton);
	}

}
