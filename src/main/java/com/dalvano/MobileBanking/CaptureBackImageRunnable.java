/*
 * Runnable that calls prepareCapture and then requests a camera image of the check's back side, in
 * that order.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Camera.ProcessedCheckImage;

class CaptureBackImageRunnable implements Runnable {

    final CheckCaptureScreen fragment;

    CaptureBackImageRunnable(CheckCaptureScreen fragment) {
        this.fragment = fragment;
    }
    @Override
    public void run() {
        fragment.prepareCapture();
        fragment.requestCameraImage(ProcessedCheckImage.CheckImageType.Back);
    }
}
