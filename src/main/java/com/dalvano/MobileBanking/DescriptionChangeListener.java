/*
 * Copies the field's whole text into the fragment's description after each edit; the other two
 * TextWatcher callbacks do nothing.
 */
package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the scheduled transfer's description in step with its text field.
 */
class DescriptionChangeListener implements TextWatcher {
    final ScheduledTransferAccountSelectionFragment fragment;

    DescriptionChangeListener(ScheduledTransferAccountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field stores an empty string, not null.
        fragment.description = s.toString();
    }
}
