/*
 * Runnable that applies a CVV check result on the change-PIN screen. On success it hides progress,
 * marks the CVV as verified and focuses PIN entry; otherwise it reports failure with a null
 * message.
 */
package com.dalvano.MobileBanking;

class EnableAfterSuccessRunnable implements Runnable {
    final ChangePinFragment.ChangePinCvvCallback holder;
    final Boolean success;

    EnableAfterSuccessRunnable(final ChangePinFragment.ChangePinCvvCallback changePinCvvCallbackHolder, final Boolean isSuccess) {
        holder = changePinCvvCallbackHolder;
        success = isSuccess;
    }

    @Override
    public void run() {
        if (success) {
            holder.changePinFragment.dismissProgress();
            holder.changePinFragment.cvvVerified = true;
            holder.changePinFragment.focusPinInput();
        }
        else {
            holder.onFailure((String) null);
        }
    }
}
