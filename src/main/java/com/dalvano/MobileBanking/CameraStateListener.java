/*
 * Callback from the camera library for FragmentCamera, mirroring the camera2 state callback. An
 * error marks the camera closed, releases the open/close lock, closes any held device and finishes
 * the host activity. An open stores the device and starts the preview when the preview size and
 * texture are ready.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.hardware.Camera;
import android.hardware.camera2.CameraDevice;

import app.camera.CameraDeviceCallback;

class CameraStateListener implements CameraDeviceCallback {
	final FragmentCamera camera;

	CameraStateListener(FragmentCamera camera) { this.camera = camera; }


	@Override public void onError(String reason) {
		synchronized (camera.cameraStateLock) {
			camera.mState = 0; // closed
			camera.cameraOpenCloseLock.release();

			// Unlike the camera2 callback, no device is passed in here, so only a device already
			// held by the fragment is closed.
			if (camera.cameraDevice != null) {
				camera.cameraDevice.close();
				camera.cameraDevice = null;
			}
		}

		final Activity activity = camera.getActivity();
		if (activity != null) activity.finish();
	}


	@Override public void onCameraDeviceOpened(CameraDevice cameraDevice) {
		synchronized (camera.cameraStateLock) {
			camera.mState = 1; // opened
			camera.cameraOpenCloseLock.release();
			camera.cameraDevice = cameraDevice;

			// Starts the preview session right away when the texture is already available.
			if (camera.previewSize != null && camera.textureView.isAvailable()) {
				camera.createCameraPreviewSession();
			}
		}
	}


	/**
	 * Opens through the legacy Camera API are ignored; this listener acts only on camera2 devices.
	 */
	@Override public void onCameraOpened(Camera camera) {}
}
