/*
 * Dialog button handler that sends the owning fragment back to the previous screen, passing false
 * to navigateBack, whichever button is pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class AddressSaveErrorListener implements DialogInterface.OnClickListener
{
    final FragmentChangeAddress.AddressDialogHandler owner;

    AddressSaveErrorListener(FragmentChangeAddress.AddressDialogHandler owner) { this.owner = owner; }

    @Override
    public void onClick(DialogInterface dialog, int whichButton)
    {
        owner.fragment.navigateBack(false);
    }
}
