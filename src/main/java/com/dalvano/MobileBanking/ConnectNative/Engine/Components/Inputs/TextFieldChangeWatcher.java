/*
 * Reports every edit of a plain text, email, number or letters-only field to the field's callback
 * as an id, key, value and validity map.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.LinkedHashMap;

class TextFieldChangeWatcher implements TextWatcher {
    final CNTextField field;

    TextFieldChangeWatcher(CNTextField field) {
        this.field = field;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after each change, including text set in code once this watcher is attached.
        String value = s.toString();
        if (field.callback != null) {
            final LinkedHashMap<String, Object> payload = new LinkedHashMap<>();

            payload.put("id", field.itemId);
            payload.put("key", field.data.optString("formPayloadKey"));
            payload.put("value", value);
            // Invalid only while a required change still matches the original text
            payload.put("isValid", !field.changeRequired || !field.originalText.equalsIgnoreCase(value));

            // With changeRequired set and original text "Home", typing "home" gives isValid false
            // and "Homes" gives true. Without changeRequired, isValid is always true.
            field.callback.onValueChanged(payload);
        }
    }
}
