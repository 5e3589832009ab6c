package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Listens for the click of a dialog button.
 */
class EndorsementNoteClickListener implements DialogInterface.OnClickListener
{
	/**
	 * The callee.
	 */
	final CheckCaptureScreen owner;

	/**
	 * Constructs the object.
	 *
	 * @param owner The callee.
	 */
	EndorsementNoteClickListener(CheckCaptureScreen owner)
	{
		super();

		this.owner = owner;
	}

	/**
	 * Handles the event.
	 *
	 * @param dialog The dialog.
	 * @param which  Which button was clicked.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Every button of the dialog leads to captureNextImage(); the value of which is not checked.
		this.owner.captureNextImage();
	}
}
