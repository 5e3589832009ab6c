/*
 * Returns the overlay to capture by re-enabling touch and then setting mode 1 when the toggle is
 * unchecked, 0 when checked.
 */
package com.dalvano.vertifi.activities;

class ResumeCaptureRunnable implements Runnable {

	final CameraActivity activity;

	ResumeCaptureRunnable(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.cameraOverlay.enableTouch();

		activity.cameraOverlay.setCameraMode(!activity.cameraModeToggle.isChecked() ? 1 : 0);
	}

}
