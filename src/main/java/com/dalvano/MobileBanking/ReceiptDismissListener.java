/*
 * Click listener for a view in the transfer receipt's bottom sheet; on click it dismisses the
 * dialog it was built with.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class ReceiptDismissListener implements View.OnClickListener {
    final CNDialogFragmentTransferReceipt receipt;
    final BottomSheetDialog dialog;

    ReceiptDismissListener(CNDialogFragmentTransferReceipt receipt, BottomSheetDialog dialog) {
        this.receipt = receipt;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
