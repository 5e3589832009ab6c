/*
 * Whichever dialog button is clicked, its index is ignored: the capture screen starts the camera
 * for the front image and the dialog then closes.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;

/**
 * Starts capture of the front check image and dismisses the dialog.
 */
class CheckImageFrontDialogListener implements DialogInterface.OnClickListener
{
	private final CheckCaptureScreen fragment;

	CheckImageFrontDialogListener(CheckCaptureScreen fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialogInterface, int i)
	{
		fragment.startCamera(ProcessedCheckImage.CheckImageType.Front);
		dialogInterface.dismiss();
	}
}
