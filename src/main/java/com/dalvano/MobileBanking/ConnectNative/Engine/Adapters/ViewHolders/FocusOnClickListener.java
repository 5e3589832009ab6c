/*
 * Click listener that moves focus to a login PIN row's pinInput field and then opens the soft
 * keyboard for that field through DialogHelper.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Utilities.DialogHelper;

class FocusOnClickListener implements View.OnClickListener
{
    final LoginPinViewHolder holder;
    final ActivityMobileBanking banking;

    FocusOnClickListener(LoginPinViewHolder holder, ActivityMobileBanking banking)
    {
        this.holder = holder;
        this.banking = banking;
    }

    @Override
    public void onClick(View v)
    {
        // requestFocus returns false when the view cannot take focus, and in that case the
        // keyboard stays closed.
        if (holder.pinInput.requestFocus())
            DialogHelper.showKeyboard(banking, holder.pinInput);
    }
}
