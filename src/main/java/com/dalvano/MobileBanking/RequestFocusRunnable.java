/*
 * Focuses the check capture screen's amount input and shows the keyboard for it; as a Runnable it
 * can be posted to run later.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class RequestFocusRunnable implements Runnable {
    final CheckCaptureScreen target;

    RequestFocusRunnable(final CheckCaptureScreen target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.amountInput.requestFocus();
        DialogHelper.showKeyboard(this.target.activity, this.target.amountInput);
    }
}
