/*
 * Forwards each click to the camera activity's cycleFlashMode; the listener holds no state of its
 * own.
 */
package com.dalvano.vertifi.activities;

import android.view.View;

class CaptureClickListener implements View.OnClickListener {

	final CameraActivity activity;

	CaptureClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.cycleFlashMode();
	}

}
