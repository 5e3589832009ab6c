/*
 * Click listener that dismisses the AlertDialog given at construction; it also holds a reference
 * to the owning account summary fragment.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.view.View;

class ClosedAccountDismissDialogListener implements View.OnClickListener {
    final AccountSummaryFragment owner;
    final AlertDialog dialog;

    ClosedAccountDismissDialogListener(AccountSummaryFragment accountSummaryFragment, AlertDialog dialog) {
        this.owner = accountSummaryFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
