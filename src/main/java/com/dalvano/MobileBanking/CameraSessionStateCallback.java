package com.dalvano.MobileBanking;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.widget.Toast;

import com.dalvano.MobileBanking.Services.Models.StringResource;

//////////////////////////////////////////////////////////////////
// CAMERA SESSION STATE CALLBACK
// Handles opening the camera (just opening, not actually taking a photo).
// Advances state to 2.
//////////////////////////////////////////////////////////////////

class CameraSessionStateCallback extends CameraCaptureSession.StateCallback {
    final FragmentCamera camera;

    CameraSessionStateCallback(FragmentCamera camera) {
        this.camera = camera;
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        // Only reports the failure. The state does not advance and no session is stored.
        Toast.makeText(camera.getActivity(), StringResource.CheckDeposit_DepositCamera_Error_CameraSetup.getResourceValue(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        // Runs under the state lock, so a close cannot happen between the null check and the state
        // change.
        synchronized (camera.cameraStateLock) {
            // The camera is already closed
            if (camera.cameraDevice == null) return;
            // When the session is ready, we start displaying the preview.
            try {
                camera.applyCaptureSettings(camera.previewRequestBuilder);
                // use repeating-request in order to have an actual active preview
                session.setRepeatingRequest(camera.previewRequestBuilder.build(), camera.captureCallback, camera.backgroundHandler);
                // The state becomes 2 only after the repeating preview request was accepted.
                camera.mState = 2;

            } catch (CameraAccessException | IllegalStateException e) {
                e.printStackTrace();
                // On failure the session is not kept and the listener is not told that the preview
                // started.
                return;
            }
            camera.captureSession = session;
            if (camera.cameraListener != null) camera.cameraListener.onPreviewStarted(camera.cameraSettings);
        }
    }
}
