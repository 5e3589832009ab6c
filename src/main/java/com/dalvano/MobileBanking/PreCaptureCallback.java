/*
 * Capture-session callback that decides when still pictures may be taken during a pre-capture
 * sequence. Progressed and completed results both go through processCaptureResult. That method
 * holds the camera fragment's state lock while it checks readiness and takes every pending
 * picture.
 */
package com.dalvano.MobileBanking;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import com.dalvano.MobileBanking.Camera.CameraHelper;
import com.dalvano.MobileBanking.Utilities.AppLogger;

class PreCaptureCallback extends CameraCaptureSession.CaptureCallback {
    final FragmentCamera camera;

    PreCaptureCallback(FragmentCamera fragmentcamera) {
        camera = fragmentcamera;
    }

    private void processCaptureResult(CaptureResult captureresult) {
        synchronized (camera.cameraStateLock) {
            int state = camera.mState;
            // Results are acted on only while mState is 3.
            if (state != 2 && state == 3) {
                boolean readyToCapture;
                if (!camera.skipAutoFocus) {
                    // Auto-focus must have locked, whether focused or not
                    Integer afState = captureresult.get(CaptureResult.CONTROL_AF_STATE);
                    readyToCapture = afState != null && (afState.intValue() == 4 || afState.intValue() == 5);
                } else {
                    // When auto-focus is skipped, focus is not a condition.
                    readyToCapture = true;
                }

                // Below full hardware level, auto-exposure and auto-white-balance must also have converged
                if (!CameraHelper.isFullHardwareLevel(camera.cameraCharacteristics)) {
                    Integer aeState = captureresult.get(CaptureResult.CONTROL_AE_STATE);
                    Integer awbState = captureresult.get(CaptureResult.CONTROL_AWB_STATE);
                    readyToCapture = readyToCapture && aeState != null && aeState.intValue() == 2
                            && awbState != null && awbState.intValue() == 2;
                }

                // A timeout forces capture even if the camera never reports the required states.
                if (!readyToCapture && camera.hasPrecaptureTimedOut()) {
                    AppLogger.logDebug("Timed out waiting for pre-capture sequence to complete.");
                    readyToCapture = true;
                }

                // Each pending request is captured and counted down to zero, then mState becomes
                // 2, so later results are ignored until it is 3 again; with nothing pending the
                // state stays 3.
                if (readyToCapture && camera.pendingCaptureCount > 0) {
                    while (camera.pendingCaptureCount > 0) {
                        camera.captureStillPicture();
                        camera.pendingCaptureCount--;
                    }
                    camera.mState = 2;
                }
            }
        }
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession camera_t, CaptureRequest capturerequest, TotalCaptureResult totalcaptureresult) {
        // Both callbacks feed the same check, so readiness is caught on partial results as well as
        // final ones.
        processCaptureResult(totalcaptureresult);
    }

    @Override
    public void onCaptureProgressed(CameraCaptureSession camera_t, CaptureRequest capturerequest, CaptureResult captureresult) {
        processCaptureResult(captureresult);
    }
}
