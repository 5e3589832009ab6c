/*
 * Dialog click handler that ends the barcode scanner and hands the decoded text back to it.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.google.zxing.Result;

/**
 * Finishes the scanner activity with result.getText(), whichever dialog button was pressed.
 */
class BarcodeScannerDialogClickListener implements DialogInterface.OnClickListener
{
    /**
     * Both references are fixed when the dialog is built, so the text returned is always that of
     * the scan which produced this dialog.
     */
    final ActivityMobileBankingBarcodeScanner scanner;
    final Result result;

    BarcodeScannerDialogClickListener(ActivityMobileBankingBarcodeScanner scanner, Result result)
    {
        this.scanner = scanner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        scanner.finishWithResult(result.getText());
    }
}
