package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNDoubleLabelSwitchRow;

class ToggleSwitchCallback implements CNDoubleLabelSwitchRow.Callback {

    final CardControlCardDetailFragment owner;

    ToggleSwitchCallback(CardControlCardDetailFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onCheckedChange(boolean on) {

        // The footer text follows the switch first. The local flag is then updated and the new
        // setting sent.
        owner.updateFooterText(on);

        owner.cardEnabled = on;
        owner.updateCardEnabled();
    }
}
