/*
 * Puts a bitmap into the zoom image view as a postable Runnable, leaving the slider untouched,
 * unlike SetBitmapProgressRunnable.
 */
package com.dalvano.vertifi.activities;

import android.graphics.Bitmap;

class SetBitmapRunnable implements Runnable {

	final CameraActivity.ProcessImageTask owner;
	final Bitmap bitmap;

	SetBitmapRunnable(CameraActivity.ProcessImageTask owner, Bitmap bitmap) {
		this.owner = owner;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		owner.activity.zoomImage.setImageBitmap(bitmap);
	}
}
