/*
 * Ties one checkbox-like button to one CardControlMerchantType: every check change writes the new
 * state straight into that merchant type's enabled setting through setIsEnabled, and nothing else
 * reacts.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

import com.dalvano.MobileBanking.Data.Models.CardControlMerchantType;

class MerchantTypeCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CardControlMerchantTypesFragment.MerchantTypeAdapter adapter;
    final CardControlMerchantType merchantType;

    MerchantTypeCheckedListener(CardControlMerchantTypesFragment.MerchantTypeAdapter adapter, CardControlMerchantType merchantType) {
        this.adapter = adapter;
        this.merchantType = merchantType;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        merchantType.setIsEnabled(isChecked);
    }
}
