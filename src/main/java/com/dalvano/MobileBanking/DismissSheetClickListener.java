/*
 * Dialog click listener that dismisses the dialog of the action sheet it was built with, ignoring
 * which button fired it.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class DismissSheetClickListener implements DialogInterface.OnClickListener
{
    final DialogFragmentActionSheet sheet;

    DismissSheetClickListener(DialogFragmentActionSheet sheet)
    {
        this.sheet = sheet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        sheet.getDialog().dismiss();
    }
}
