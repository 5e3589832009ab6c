/*
 * Copies the field's whole text into the transfer fragment's description after each edit; the
 * other two callbacks do nothing.
 */
package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the transfer form's description in step with its text field.
 */
class DescriptionTextWatcher implements TextWatcher {
    final CNFragmentTransfers fragment;

    DescriptionTextWatcher(CNFragmentTransfers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Clearing the field leaves an empty string, not null.
        fragment.description = s.toString();
    }
}
