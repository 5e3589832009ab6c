package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * Only dismisses the dialog. The held fragment is never used in onClick.
 */
class DismissDialogListener3 implements DialogInterface.OnClickListener
{
    final FragmentBillPayMakePaymentLegacy legacyFragment;

    DismissDialogListener3(FragmentBillPayMakePaymentLegacy legacyFragment)
    {
        this.legacyFragment = legacyFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

}
