/*
 * Copies the text field's "value" entry into the spending-limits fragment's
 * monthlySpendLimitInput, then has the options menu rebuilt.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Inputs.CNTextField;

import java.util.LinkedHashMap;

class FilterMapCallback implements CNTextField.Callback {
    final CardControlSpendingLimitsFragment owner;
    final String key;

    FilterMapCallback(CardControlSpendingLimitsFragment fragment, String key) {
        owner = fragment;
        this.key = key;
    }

    @Override
    public void onValueChanged(LinkedHashMap<String, Object> values) {
        // A missing entry gives null. A value that is not a String throws ClassCastException.
        owner.monthlySpendLimitInput = (String) values.get("value");
        // invalidateOptionsMenu makes Android prepare the menu again so it reflects the new input.
        owner.activity.invalidateOptionsMenu();
    }
}
