package com.dalvano.MobileBanking;

import android.view.View;

class DismissSheetClickListener2 implements View.OnClickListener {
    final CNDialogFragmentActionSheet sheet;

    DismissSheetClickListener2(CNDialogFragmentActionSheet cNDialogFragmentActionSheet) {
        this.sheet = cNDialogFragmentActionSheet;
    }

    @Override
    public void onClick(View view) {
        // getDialog() must be non-null when the sheet is clicked.
        this.sheet.getDialog().dismiss();
    }
}
