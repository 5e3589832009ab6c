/*
 * Receives parsed amounts from the currency watcher and passes them to the text field's callback
 * as strings.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.TextWatchers.CurrencyTextWatcher;

import java.math.BigDecimal;

class CNLabelTextFieldCurrencyListener implements CurrencyTextWatcher.Callback {

    final CNLabelTextField textField;

    CNLabelTextFieldCurrencyListener(CNLabelTextField textField) { this.textField = textField; }

    @Override
    public void onValueChanged(BigDecimal value) {
        // The callback is set only in `bind`, so it may still be null. `BigDecimal.toString` keeps
        // the scale, so 12.50 is passed on as "12.50".
        if (textField.textFieldCallback != null)
            textField.textFieldCallback.onTextChanged(value.toString());
    }
}
