/*
 * Dialog click listener that makes the fragment held by its callback owner go back through
 * navigateBack(false), whichever button was pressed.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener
{
    final FragmentChangeAddress.ChangeAddressDialogCallback dialogOwner;

    CancelDialogClickListener(FragmentChangeAddress.ChangeAddressDialogCallback dialogOwner)
    {
        this.dialogOwner = dialogOwner;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // The which argument is never checked, so every button using this listener navigates back.
        dialogOwner.fragment.navigateBack(false);
    }
}
