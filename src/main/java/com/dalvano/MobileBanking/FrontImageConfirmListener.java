/*
 * Dialog confirm handler that marks processing as started on the capture screen, opens the camera
 * for the check's front image, then dismisses the dialog.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;

class FrontImageConfirmListener implements DialogInterface.OnClickListener
{
    final CheckCaptureScreen owner;

    FrontImageConfirmListener(CheckCaptureScreen owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        owner.processingStarted = true;
        owner.startCamera(ProcessedCheckImage.CheckImageType.Front);
        dialog.dismiss();
    }
}
