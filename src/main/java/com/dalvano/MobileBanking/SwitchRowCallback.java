/*
 * Turns the switch row's state into a card control change: the new value is stored in
 * myLocationEnabled before saveCardControlUpdate is triggered.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;

class SwitchRowCallback implements CNDoubleLabelSwitchRow.Callback {
    final CardControlLocationsFragment owner;

    SwitchRowCallback(CardControlLocationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
        owner.myLocationEnabled = isChecked;
        owner.saveCardControlUpdate();
    }
}
