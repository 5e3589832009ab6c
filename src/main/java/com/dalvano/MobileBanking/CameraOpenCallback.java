/*
 * Camera-open callback that stores the opened camera on the deposit camera activity, or null on
 * error, and then starts the preview in both cases, so startPreview must handle a null camera.
 */
package com.dalvano.MobileBanking;

import android.hardware.Camera;

import app.camera.CameraCallback;

class CameraOpenCallback implements CameraCallback {

    final ActivityMobileDepositCameraLegacy activity;

    CameraOpenCallback(final ActivityMobileDepositCameraLegacy mobileDepositCameraActivity) {
        activity = mobileDepositCameraActivity;
    }

    @Override
    public void onCameraOpened(final Camera camera) {
        activity.camera = camera;
        activity.startPreview();
    }

    @Override
    public void onError(final String error) {
        activity.camera = null;
        activity.startPreview();
    }
}
