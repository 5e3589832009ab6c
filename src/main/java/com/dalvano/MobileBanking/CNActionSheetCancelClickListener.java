/*
 * A click listener that closes an action sheet by dismissing the dialog its sheet fragment hosts,
 * whichever view was clicked.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class CNActionSheetCancelClickListener implements View.OnClickListener {
    final CNDialogFragmentActionSheet sheet;

    CNActionSheetCancelClickListener(CNDialogFragmentActionSheet cNDialogFragmentActionSheet) {
        this.sheet = cNDialogFragmentActionSheet;
    }

    @Override
    public void onClick(View view) {
        // getDialog() must be non-null when the sheet is clicked.
        this.sheet.getDialog().dismiss();
    }
}
