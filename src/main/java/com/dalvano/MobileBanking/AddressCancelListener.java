/*
 * Dialog button listener that leaves the member address form by calling popBack(false) on the
 * submit callback's form reference.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class AddressCancelListener implements DialogInterface.OnClickListener
{
    final CNFragmentMemberAddressForm.SubmitActionCallback owner;

    AddressCancelListener(CNFragmentMemberAddressForm.SubmitActionCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int buttonID)
    {
        this.owner.form.popBack(false);
    }
}
