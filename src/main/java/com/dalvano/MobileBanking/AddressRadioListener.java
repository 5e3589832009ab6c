/*
 * Stores the text of the newly checked radio button in the owning transfer fragment's iraTaxYear
 * field, so the year is kept as its visible label.
 */
package com.dalvano.MobileBanking;

import android.widget.RadioButton;
import android.widget.RadioGroup;

class AddressRadioListener implements RadioGroup.OnCheckedChangeListener {
    final TransferFragment owner;

    AddressRadioListener(TransferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton button = (RadioButton)group.findViewById(checkedId);

        // When the group is cleared, checkedId is -1 and findViewById returns null, so the
        // previous year is kept.
        if (button != null) {
            owner.iraTaxYear = button.getText().toString();
        }
    }
}
