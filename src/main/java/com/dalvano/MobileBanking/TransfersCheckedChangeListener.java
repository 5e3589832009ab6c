/*
 * Stores the principal-only checkbox state in the transfers fragment's principalOnly flag, then
 * calls refreshSaveRow.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

/**
 * Binds the changes made for the scheduled principle only checkbox.
 */
class TransfersCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final CNFragmentTransfers fragment;

    TransfersCheckedChangeListener(CNFragmentTransfers fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The flag is written before refreshSaveRow is called.
        fragment.principalOnly = isChecked;
        fragment.refreshSaveRow();
    }

}
