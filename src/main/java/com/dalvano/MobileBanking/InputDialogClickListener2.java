package com.dalvano.MobileBanking;

import android.view.View;

/**
 * Click handler that cancels the input dialog it was created with.
 */
class InputDialogClickListener2 implements View.OnClickListener {
    final CNDialogFragmentInput dialog;

    InputDialogClickListener2(CNDialogFragmentInput dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
