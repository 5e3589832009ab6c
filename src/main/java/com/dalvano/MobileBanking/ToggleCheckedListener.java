/*
 * Keeps two locator search toggles opposite: when this toggle changes, the owner restyles the
 * address toggle and sets the by-location toggle to the inverse state.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class ToggleCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final LocatorSearchOptionsFragment owner;

    ToggleCheckedListener(LocatorSearchOptionsFragment locatorSearchOptionsFragment) {
        this.owner = locatorSearchOptionsFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.updateAddressToggleStyle(isChecked);
        this.owner.byLocationToggle.setChecked(!isChecked);
    }
}
