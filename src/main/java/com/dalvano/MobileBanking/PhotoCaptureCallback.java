/*
 * Reacts to the end of one still capture on the camera session. Completion and failure both call
 * finishCapture while holding the camera's state lock, so cleanup cannot overlap other code
 * synchronized on that lock. Failure also shows an error toast after the lock is released.
 */
package com.dalvano.MobileBanking;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.StringResource;

//////////////////////////////////////////////////////////////////
// PHOTO CAPTURE CALLBACK
// Handles taking the photo (only).
//////////////////////////////////////////////////////////////////

class PhotoCaptureCallback extends CameraCaptureSession.CaptureCallback {
    final FragmentCamera camera;

    PhotoCaptureCallback(FragmentCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp, long frameNumber) { }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        synchronized (camera.cameraStateLock) { camera.finishCapture(); }
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        synchronized (camera.cameraStateLock) { camera.finishCapture(); }
        Toast.makeText(camera.getActivity(), StringResource.CheckDeposit_DepositCamera_Error_TakingPhoto.getResourceValue(), Toast.LENGTH_SHORT).show();
    }
}
