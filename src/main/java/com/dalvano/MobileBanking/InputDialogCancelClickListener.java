/*
 * Click listener that cancels the given CNDialogFragmentInput whenever its view is clicked.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class InputDialogCancelClickListener implements View.OnClickListener {
    final CNDialogFragmentInput dialog;

    InputDialogCancelClickListener(CNDialogFragmentInput dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.cancel();
    }
}
