package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;

class ToggleSwitchCallback implements CNDoubleLabelSwitchRow.Callback {

    final CardControlCardDetailFragment owner;

    ToggleSwitchCallback(CardControlCardDetailFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onCheckedChange(boolean on) {

        // The new setting is sent first. The local flag and the card's enabled display are then
        // updated straight from the switch value.
        owner.postCardSecuritySetting(on);

        owner.cardEnabled = on;
        owner.updateCardEnabled();
    }
}
