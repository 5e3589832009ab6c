package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.webkit.WebView;
import android.widget.Button;

/**
 * This class listens for the show event of the web view dialog and sets
 * the click listener of its positive (verification) button
 *
 * @private
 */
class WebDialogShowListener implements DialogInterface.OnShowListener {

    final EStatementsFragment owner;

    /**
     * Dialog, message and web view are kept for EStatementsVerifyClickListener, which receives
     * this listener instance.
     */
    final AlertDialog dialog;
    final String message;
    final WebView webView;

    /**
     * Constructs an instance of the show listener class used for the web view dialog
     *
     * @private
     */
    WebDialogShowListener(final EStatementsFragment owner, final AlertDialog dialog, final String message, final WebView webView) {
        this.owner = owner;
        this.dialog = dialog;
        this.message = message;
        this.webView = webView;
    }

    /**
     * Sets the click listener of the positive button once the dialog is shown
     *
     * @private
     */
    @Override
    public void onShow(final DialogInterface dialogInterface) {
        // The positive button is only available once the dialog exists, so the listener is
        // attached here; a click listener set on the button replaces the dialog's own
        // dismiss-on-click handling.
        final Button verifyButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        verifyButton.setOnClickListener(new EStatementsVerifyClickListener(this));
    }
}
