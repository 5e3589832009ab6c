/*
 * Hides both the positive and negative buttons of the web view dialog. This runs in onShow because
 * AlertDialog only creates its buttons once it is shown.
 */
package com.dalvano.MobileBanking.Widgets;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

class DialogShowListener implements DialogInterface.OnShowListener {
    final WebViewDialogFragment outer;
    final AlertDialog dialog;

    DialogShowListener(WebViewDialogFragment outer, AlertDialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        this.dialog.getButton(AlertDialog.BUTTON_POSITIVE).setVisibility(View.GONE);
        this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setVisibility(View.GONE);
    }
}
