package com.dalvano.MobileBanking;

import android.widget.CompoundButton;

class TransfersCheckedListener2 implements CompoundButton.OnCheckedChangeListener {
    final CNFragmentTransfers fragment;

    TransfersCheckedListener2(CNFragmentTransfers fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        fragment.extraToPrincipal = isChecked;
        fragment.refreshSaveRow();
        fragment.finishButton.setEnabled(fragment.isReadyToSubmit());
    }
}
