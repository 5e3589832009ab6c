/*
 * Writes each checkbox toggle straight into the fragment's editedCard copy. Nothing is sent until
 * Submit, and any rebind discards the change.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class InternetTxnCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final CardControlTransactionTypesFragment owner;

    InternetTxnCheckedListener(CardControlTransactionTypesFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton checkbox, boolean isChecked) {
        owner.editedCard.setInternetTxnAllowed(isChecked);
    }
}
