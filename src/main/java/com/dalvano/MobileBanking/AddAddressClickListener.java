/*
 * On click, opens the address change screen for a new, empty Address through the host fragment's
 * navigation, using the host's context.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Data.Models.Address;

class AddAddressClickListener implements View.OnClickListener {

    final ChangeAddressesFragment host;

    AddAddressClickListener(ChangeAddressesFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        this.host.navigateTo(FragmentChangeAddress.newInstance(this.host.context, new Address(), true), true);
    }
}
