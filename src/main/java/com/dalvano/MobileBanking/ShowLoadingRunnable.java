/*
 * Runnable that switches the change-PIN form back to CVV entry by showing the CVV layout, hiding
 * the PIN layout and focusing the CVV field; it changes no loading indicator.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ShowLoadingRunnable implements Runnable {

    final ChangePinFragment form;

    ShowLoadingRunnable(ChangePinFragment form) {
        this.form = form;
    }
    @Override
    public void run() {
        form.cvvInputLayout.setVisibility(View.VISIBLE);
        form.pinInputLayout.setVisibility(View.GONE);
        form.cvvInput.requestFocus();
    }
}
