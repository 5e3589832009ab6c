/*
 * Checkbox listener that copies each checked state into the transfers fragment's saveEnabled field
 * and does nothing else when the state changes.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class TransfersCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final CNFragmentTransfers fragment;

    TransfersCheckedListener(CNFragmentTransfers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.saveEnabled = isChecked;
    }
}
