/*
 * Dialog button handler that returns to the card config screen only when the controls fragment's
 * card is disabled.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.CardControlCardConfig;

class CardControlClickListener implements DialogInterface.OnClickListener {
    final FragmentCardControlTimeControls controls;

    CardControlClickListener(FragmentCardControlTimeControls controls) {
        this.controls = controls;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        //If the card is disabled
        if (!controls.card.isCardEnabled()) {
            //Pop back to the card config fragment
            controls.activity.getSupportFragmentManager().popBackStack(CardControlCardConfig.getFragmentTag(), 0);
        }
    }
}
