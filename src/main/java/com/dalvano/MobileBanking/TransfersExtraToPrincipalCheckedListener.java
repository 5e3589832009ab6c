/*
 * Keeps the transfers fragment's extraToPrincipal flag in step with a check box, then refreshes
 * the save row and enables the finish button only when isReadyToSubmit allows it.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class TransfersExtraToPrincipalCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CNFragmentTransfers fragment;

    TransfersExtraToPrincipalCheckedListener(CNFragmentTransfers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Set before the refresh and the readiness check, so both see the new value.
        fragment.extraToPrincipal = isChecked;
        fragment.refreshSaveRow();
        fragment.finishButton.setEnabled(fragment.isReadyToSubmit());
    }
}
