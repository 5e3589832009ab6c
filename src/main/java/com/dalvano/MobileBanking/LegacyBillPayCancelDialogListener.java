/*
 * Dialog button handler for the legacy bill pay payment screen; a click on any button simply
 * dismisses the dialog.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class LegacyBillPayCancelDialogListener implements DialogInterface.OnClickListener
{
    final FragmentBillPayMakePaymentLegacy legacyFragment;

    LegacyBillPayCancelDialogListener(FragmentBillPayMakePaymentLegacy legacyFragment)
    {
        this.legacyFragment = legacyFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

}
