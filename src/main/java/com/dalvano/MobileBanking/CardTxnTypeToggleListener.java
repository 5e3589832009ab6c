/*
 * Keeps a transaction type's enabled flag in step with its switch: every checked change, whether
 * from the user or from code, is written straight to the held CardControlTxnType.
 */
package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

import com.dalvano.MobileBanking.Data.Models.CardControlTxnType;

class CardTxnTypeToggleListener implements CompoundButton.OnCheckedChangeListener {

    final CardControlTxnTypesFragment.TxnTypeAdapter holder;
    final CardControlTxnType txnType;

    CardTxnTypeToggleListener(CardControlTxnTypesFragment.TxnTypeAdapter holder, CardControlTxnType txnType) {
        this.holder = holder;
        this.txnType = txnType;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        txnType.setIsEnabled(isChecked);
    }
}
