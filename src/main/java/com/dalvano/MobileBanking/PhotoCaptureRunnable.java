/*
 * Runnable that starts the add-payee fragment's photo capture with the Remittance photo type when
 * it runs.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.RenbeDex.RenbeDexUtilities;

class PhotoCaptureRunnable implements Runnable {
    final FragmentBillPayAddPayee owner;

    PhotoCaptureRunnable(FragmentBillPayAddPayee payee) {
        owner = payee;
    }

    @Override
    public void run() {
        owner.startPhotoCapture(RenbeDexUtilities.PhotoType.Remittance);
    }
}
