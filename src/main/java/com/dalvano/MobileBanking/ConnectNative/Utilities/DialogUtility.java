/*
 * Static helpers that build and show AlertDialogs. Each shorter overload passes nulls to the next
 * longer one, so all of them end in the nine-argument version. That version fills in default OK
 * and Cancel labels from string resources and adds only the buttons the caller asked for.
 */
package com.dalvano.MobileBanking.ConnectNative.Utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import org.jhfcu.MobileBanking.R;

public class DialogUtility {

    public static void showAlert(Context context, String message) {
        showDialog(context, null, message, null, null, null, null);
    }

    public static void showDialog(Context context, String title, String message, String positiveBtn, DialogInterface.OnClickListener positiveListener) {
        showDialog(context, title, message, positiveBtn, positiveListener, null, null);
    }

    public static void showDialog(Context context, String title, String message, String positiveBtn, DialogInterface.OnClickListener positiveListener, String negativeBtn, DialogInterface.OnClickListener negativeListener) {
        showDialog(context, title, message, positiveBtn, positiveListener, negativeBtn, negativeListener, null, null);
    }

    public static void showDialog(Context context, String title, String message, String positiveBtn, DialogInterface.OnClickListener positiveListener, String negativeBtn, DialogInterface.OnClickListener negativeListener, String thirdBtn, DialogInterface.OnClickListener thirdListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // Back and outside taps do not dismiss the dialog, so the user must press one of its
        // buttons.
        builder.setCancelable(false);
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setMessage(message);
        // A positive button is always added. For example, showAlert passes a null label and a null
        // listener, so it gets an OK button that just closes the dialog.
        builder.setPositiveButton((positiveBtn == null) ? context.getString(R.string.CommonGeneric_OK) : positiveBtn, positiveListener);
        // The negative button depends on its listener, not its label: a label with a null listener
        // shows no button, while a listener with a null label shows Cancel.
        if (negativeListener != null) {
            builder.setNegativeButton((negativeBtn == null) ? context.getString(R.string.CommonGeneric_Cancel) : negativeBtn, negativeListener);
        }
        // The neutral button has no default label, so it needs both a label and a listener.
        if (thirdListener != null && thirdBtn != null) {
            builder.setNeutralButton(thirdBtn, thirdListener);
        }
        builder.show();
    }

}
