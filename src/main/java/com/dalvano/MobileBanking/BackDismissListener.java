/*
 * Dialog button handler that asks the check capture screen to recapture the back image of the
 * check, then dismisses the dialog.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;

class BackDismissListener implements DialogInterface.OnClickListener {
   final CheckCaptureScreen owner;

   BackDismissListener(CheckCaptureScreen owner) {
      this.owner = owner;
   }

   @Override
   public void onClick(DialogInterface dialog, int which) {
      owner.recaptureImage(ProcessedCheckImage.CheckImageType.Back);

      dialog.dismiss();
   }
}
