/*
 * Click listener that cancels the bottom sheet dialog it was built with. Cancel, rather than
 * dismiss, also fires any cancel listener set on that dialog.
 */
package com.dalvano.MobileBanking.Widgets;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

class BottomSheetCancelListener implements View.OnClickListener {
    final SPassDialogFragment fragment;
    final BottomSheetDialog dialog;

    BottomSheetCancelListener(SPassDialogFragment fragment, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.cancel();
    }
}
