/*
 * Once the alert dialog is shown, sets the text color of its negative button to the color given at
 * construction. getButton only returns a button after the dialog has been created, which is why
 * the color is applied here.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

class ActionSheetShowListener implements DialogInterface.OnShowListener {

    final DialogFragmentActionSheet sheet;
    final AlertDialog dialog;
    final int buttonColor;

    ActionSheetShowListener(DialogFragmentActionSheet sheet, AlertDialog dialog, int buttonColor) {
        this.sheet = sheet;
        this.dialog = dialog;
        this.buttonColor = buttonColor;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        Button editButton = this.dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
        editButton.setTextColor(this.buttonColor);
    }
}
