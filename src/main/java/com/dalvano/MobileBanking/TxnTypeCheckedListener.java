/*
 * Records a switch's new state on the enrollment fragment and clears its input field. Check
 * changes made from code leave both unchanged.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class TxnTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final EnrollmentFragment owner;

    TxnTypeCheckedListener(EnrollmentFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // only react to changes made by the user
        if (buttonView.isPressed()) {
            owner.switchChecked = isChecked;
            owner.inputField.setText(null);
        }
    }
}
