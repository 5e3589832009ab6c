/*
 * Mirrors typed PIN digits as dots. After each change, the first s.length() indicator images show
 * the dot bitmap and the rest show the circle bitmap, and reaching exactly pinLength characters
 * calls verifyPin with the text. For example, with pinLength 4, "12" shows two dots and two
 * circles, and "1234" triggers verification.
 */
package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

class PinDigitsWatcher implements TextWatcher {
    final PinFragment owner;

    PinDigitsWatcher(PinFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < this.owner.pinHolder.pinLength; i++) {
            ImageView view = (ImageView) this.owner.pinHolder.pinDigits.getChildAt(i);
            if (i < s.length()) {
                view.setImageBitmap(this.owner.pinHolder.dotBitmap);
            } else {
                view.setImageBitmap(this.owner.pinHolder.circleBitmap);
            }
        }
        if (s.length() == this.owner.pinHolder.pinLength) {
            this.owner.verifyPin(s.toString());
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
