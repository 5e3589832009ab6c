/*
 * When any button of the scanner's dialog is pressed, resumes the camera preview of the scanner
 * view and passes the scanner activity back in; which button was pressed is ignored.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class BarcodeScannerClickListener implements DialogInterface.OnClickListener {

    final ActivityMobileBankingBarcodeScanner scanner;

    BarcodeScannerClickListener(ActivityMobileBankingBarcodeScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.scanner.scannerView.resumeCameraPreview(this.scanner);
    }
}
