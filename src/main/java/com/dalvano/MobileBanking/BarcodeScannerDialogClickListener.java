package com.dalvano.MobileBanking;

import android.content.DialogInterface;

import com.google.zxing.g_2;

/**
 * Finishes the scanner activity with result.e(), whichever dialog button was pressed.
 */
class BarcodeScannerDialogClickListener implements DialogInterface.OnClickListener
{
    final ActivityMobileBankingBarcodeScanner scanner;
    final g_2 result;

    BarcodeScannerDialogClickListener(ActivityMobileBankingBarcodeScanner scanner, g_2 result)
    {
        this.scanner = scanner;
        this.result = result;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        scanner.finishWithResult(result.e());
    }
}
