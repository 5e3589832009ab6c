/*
 * Dialog button handler that, whatever button was pressed, navigates back from the fragment
 * reached through the dialog owner's owner, passing false.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener
{
   final UpdateSuccessRunnable dialogOwner;

    CancelDialogListener(UpdateSuccessRunnable dialogOwner)
    {
        this.dialogOwner = dialogOwner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        this.dialogOwner.owner.fragment.navigateBack(false);
    }

}
