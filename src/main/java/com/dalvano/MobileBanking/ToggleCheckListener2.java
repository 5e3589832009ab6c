package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

/**
 * Copies every check change into owner.extraToPrincipal, where checked means true.
 */
class ToggleCheckListener2 implements CompoundButton.OnCheckedChangeListener {
    final TransferFragment owner;

    ToggleCheckListener2(TransferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.extraToPrincipal = isChecked;
    }
}
