/*
 * Keeps the owning transfer fragment's extraToPrincipal flag equal to the toggle's checked state
 * on every change, with no other checks.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class ExtraToPrincipalToggleCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TransferFragment owner;

    ExtraToPrincipalToggleCheckListener(TransferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.extraToPrincipal = isChecked;
    }
}
