/*
 * Camera2 device state callback for FragmentCamera that keeps the fragment's state flag,
 * open/close lock and device reference in step. Each event updates them while holding
 * cameraStateLock and releases cameraOpenCloseLock, so a waiter on that lock is freed after every
 * open, disconnect or error. An error also finishes the host activity, and a successful open
 * starts the preview at once if the preview size and texture are ready.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;
import android.hardware.camera2.CameraDevice;

import com.dalvano.MobileBanking.Utilities.AppLogger;

class CameraDeviceStateCallback extends CameraDevice.StateCallback {
	final FragmentCamera camera;

	CameraDeviceStateCallback(FragmentCamera camera) { this.camera = camera; }

	@Override public void onDisconnected(CameraDevice cameraDevice) {
		synchronized (camera.cameraStateLock) {
			camera.mState = 0; // closed
			camera.cameraOpenCloseLock.release();
			// The lost device is closed and the reference cleared, so no later code uses it.
			cameraDevice.close();
			camera.cameraDevice = null;
		}
	}


	@Override public void onError(CameraDevice cameraDevice, int error) {
		AppLogger.logError("Received camera device error: " + error);

		synchronized (camera.cameraStateLock) {
			camera.mState = 0; // closed
			camera.cameraOpenCloseLock.release();
			cameraDevice.close();
			camera.cameraDevice = null;
		}

		// The host activity is finished outside the lock and only when the fragment is still
		// attached to one.
		final Activity activity = camera.getActivity();
		if (activity != null) {
			activity.finish();
		}
	}


	@Override public void onOpened(CameraDevice cameraDevice) {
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
}
