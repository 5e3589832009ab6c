/*
 * Writes the first element of the chosen country code pair into the change-address fragment's
 * country code field.
 */
package com.dalvano.MobileBanking;

import android.util.Pair;

class CountryCodeSelectedListener implements DialogFragmentSelectorCountryCodes.Callback {
    final FragmentChangeAddress owner;

    CountryCodeSelectedListener(FragmentChangeAddress owner) {
        this.owner = owner;
    }

    @Override
    public void onSelected(Pair<String, String> value) {
        owner.countryCodeField.setText(value.first);
    }
}
