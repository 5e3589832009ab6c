package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class RequestFocusRunnable implements Runnable {
    final CheckCaptureScreen target;

    RequestFocusRunnable(final CheckCaptureScreen target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Gives the field focus first, then opens the keyboard for it.
        this.target.inputField.requestFocus();
        DialogHelper.showKeyboard(this.target.activity, this.target.inputField);
    }
}
