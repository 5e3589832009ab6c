/*
 * Copies the text field's current value, read from the change map under the "value" key, into the
 * spending-limits fragment's maxTxnAmountInput and invalidates the options menu.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNTextField;

import java.util.LinkedHashMap;

class TextFieldValueCallback
    implements CNTextField.Callback {

    final CardControlSpendingLimitsFragment fragment;
    final String key;

    @Override
    public void onValueChanged(LinkedHashMap<String, Object> values) {
        // The entry is cast to String; a map without a "value" entry stores null.
        fragment.maxTxnAmountInput = (String)values.get("value");
        fragment.activity.invalidateOptionsMenu();
    }

    TextFieldValueCallback(CardControlSpendingLimitsFragment cardcontrolspendinglimitsfragment, String s) {
        super();
        fragment = cardcontrolspendinglimitsfragment;
        key = s;
    }
}
