/*
 * Finishes a PIN change submission. On success it dismisses the progress indicator and shows the
 * success confirmation with a cancel listener. Otherwise it hands off to the submit callback's
 * failure handling with no message.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class UpdateSuccessRunnable implements Runnable {
   final ChangePinFragment.ChangePinSubmitCallback owner;
   final Boolean success;

   UpdateSuccessRunnable(ChangePinFragment.ChangePinSubmitCallback owner, Boolean success) {
      this.owner = owner;
      this.success = success;
   }

   @Override
   public void run() {
      // success is unboxed here, so it must not be null.
      if (success) {
         owner.fragment.dismissProgress();

         DialogHelper.showConfirmationWithListener(
                  owner.fragment.context,
                  StringResource.ChangePIN_SuccessfulUpdateMessage.getResourceValue(),
                  new CancelDialogListener(this)
         );
      } else {
         owner.onFailure(null);
      }
   }
}
