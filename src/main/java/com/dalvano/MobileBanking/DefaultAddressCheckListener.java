/*
 * Copies the checkbox state straight into the owner's address model: checked marks that address as
 * default, unchecked clears the flag.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class DefaultAddressCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FragmentChangeAddress owner;

    DefaultAddressCheckListener(FragmentChangeAddress owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        owner.address.setDefaultAddress(isChecked);
    }
}
