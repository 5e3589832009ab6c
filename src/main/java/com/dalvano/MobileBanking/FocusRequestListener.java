/*
 * When the watched view gains focus, this opens the state picker on the owning locator fragment
 * and then moves focus to the zip code input.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class FocusRequestListener implements View.OnFocusChangeListener {

    final LocatorSearchOptionsFragment owner;

    FocusRequestListener(LocatorSearchOptionsFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (hasFocus) {
            owner.showStatePicker();
            // Focus moves away from the watched view, so a later tap there gains focus again and
            // reopens the picker.
            owner.zipCodeInput.requestFocus();
        }
    }
}
