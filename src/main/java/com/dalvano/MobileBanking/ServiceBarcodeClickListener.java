/*
 * Dialog click listener that finishes the barcode scanner activity with the result string captured
 * when it was built, whichever button was clicked.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ServiceBarcodeClickListener implements DialogInterface.OnClickListener
{
    final ActivityMobileBankingBarcodeScanner scanner;
    final String result;

    ServiceBarcodeClickListener(ActivityMobileBankingBarcodeScanner scanner, String result)
    {
        this.scanner = scanner;
        this.result = result;
    }
    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        scanner.finishWithResult(result);
    }
}
