/*
 * Click handler that cancels the bottom-sheet dialog it was built with when the attached view is
 * tapped.
 */
package com.dalvano.MobileBanking.Widgets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class CancelDialogClickListener implements View.OnClickListener
{
    final FingerprintDialogFragment fragment;
    final BottomSheetDialog dialog;

    CancelDialogClickListener(FingerprintDialogFragment fragment, BottomSheetDialog dialog)
    {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v)
    {
        // Cancel rather than dismiss, so the dialog's cancel listeners run before it is dismissed.
        this.dialog.cancel();
    }
}
