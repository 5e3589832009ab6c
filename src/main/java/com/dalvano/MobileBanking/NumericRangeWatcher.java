package com.dalvano.MobileBanking;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the field between 1 and 99 while typing, and reverts text that grows outside that range.
 */
class NumericRangeWatcher implements TextWatcher {
    private String previousText;
    private int previousLength;
    final ScheduleTransferDateFragment owner;

    NumericRangeWatcher(ScheduleTransferDateFragment owner) {
        this.owner = owner;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // The text is saved before each edit, so a rejected edit can be restored whole.
        this.previousText = s.toString();
        this.previousLength = previousText.length();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {  }

    @Override
    public void afterTextChanged(Editable s) {
        String inputText = s.toString();
        int inputLength = inputText.length();

        // If expanding, check that the entire input text doesn't match the loose regex.
        // If it doesn't match, revert to previous.
        if (inputText.length() >= previousLength && !inputText.matches("^(\\d?[1-9]|[1-9]0)$"))
            s.replace(0, inputLength, previousText);
    }
}
