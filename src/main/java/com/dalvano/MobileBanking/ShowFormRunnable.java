/*
 * Runnable that switches the change-PIN form from CVV entry to PIN entry by hiding the CVV layout,
 * showing the PIN layout and focusing the PIN field.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ShowFormRunnable implements Runnable {

    final ChangePinFragment form;

    ShowFormRunnable(ChangePinFragment form) {
        this.form = form;
    }
    @Override
    public void run() {
        form.cvvInputLayout.setVisibility(View.GONE);
        form.pinInputLayout.setVisibility(View.VISIBLE);
        form.pinInput.requestFocus();
    }
}
