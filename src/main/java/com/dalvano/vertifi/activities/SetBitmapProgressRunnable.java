/*
 * Shows a processed bitmap and moves the brightness slider to the processor's current progress,
 * packaged as a Runnable so the processing task can post it.
 */
package com.dalvano.vertifi.activities;

import android.graphics.Bitmap;

class SetBitmapProgressRunnable implements Runnable {

	final CameraActivity.ProcessImageTask owner;
	final Bitmap bitmap;

	SetBitmapProgressRunnable(CameraActivity.ProcessImageTask owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		owner.activity.zoomImage.setImageBitmap(bitmap);
		// Setting progress from code doesn't call onStopTrackingTouch, so ProgressSeekListener
		// doesn't reprocess.
		owner.activity.brightnessSlider.setProgress(owner.activity.imageProcessor.getProgress());
	}
}
