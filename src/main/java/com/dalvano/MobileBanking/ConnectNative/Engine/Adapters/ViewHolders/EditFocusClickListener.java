/*
 * A tap moves focus to the holder's PIN input and opens the soft keyboard for it. The keyboard is
 * requested only when requestFocus returns true, so a field that cannot take focus gets no
 * keyboard.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class EditFocusClickListener implements View.OnClickListener {
    final QuickAccessPinSetupViewHolder owner;
    final ActivityMobileBanking banking;

    EditFocusClickListener(QuickAccessPinSetupViewHolder owner, ActivityMobileBanking banking) {
        this.owner = owner;
        this.banking = banking;
    }

    @Override
    public void onClick(View view) {
        if (owner.pinInput.requestFocus()) {
            DialogHelper.showKeyboard(banking, owner.pinInput);
        }
    }
}
