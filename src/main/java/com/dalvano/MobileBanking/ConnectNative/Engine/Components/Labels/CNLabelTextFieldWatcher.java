/*
 * Only afterTextChanged reports, sending the field's whole text as a String. The field's
 * textFieldCallback is read again on every edit, so a callback set after the watcher is attached
 * still gets later edits, and a null one skips the call.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Reports each edit of a text-type CNLabelTextField to its optional callback.
 */
class CNLabelTextFieldWatcher implements TextWatcher {

    final CNLabelTextField textField;

    CNLabelTextFieldWatcher(CNLabelTextField textField) { this.textField = textField; }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (textField.textFieldCallback != null)
            textField.textFieldCallback.onTextChanged(s.toString());
    }
}
