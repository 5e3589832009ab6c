/*
 * Mirrors the length of the PIN typed so far onto a row of dot images and hands the PIN to the
 * setup fragment once it is full length. Only afterTextChanged does any work.
 */
package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

class QuickAccessPinTextWatcher implements TextWatcher {
    final CNFragmentQuickAccessPinSetup pinSetup;

    QuickAccessPinTextWatcher(CNFragmentQuickAccessPinSetup pinSetup) {
        this.pinSetup = pinSetup;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        for (int i = 0; i < pinSetup.pinViews.pinLength; i++) {
            // For each of the dots, set the image based on the length of the input text.
            ImageView dot = (ImageView)pinSetup.pinViews.pinDigitsLayout.getChildAt(i);
            if (i < s.length()) {
                dot.setImageBitmap(pinSetup.pinViews.filledDotBitmap);
            }
            else {
                dot.setImageBitmap(pinSetup.pinViews.emptyDotBitmap);
            }
        }

        // Fires only at exactly pinLength characters: with pinLength 4, the fourth digit triggers
        // onPinEntered, while fewer digits only update the dots.
        if (s.length() == pinSetup.pinViews.pinLength) {
            pinSetup.onPinEntered(s.toString());
        }
    }
}
