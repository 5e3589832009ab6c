/*
 * Starts capture after the splash delay: with the toggle unchecked it shows focus at the preview's
 * centre, and with it checked it sets overlay mode 0.
 */
package com.dalvano.vertifi.activities;

import android.graphics.Point;

class ModeUpdateRunnable implements Runnable {

	final SplashAnimationListener owner;

	ModeUpdateRunnable(SplashAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (!owner.owner.activity.cameraModeToggle.isChecked()) {
			// Manual capture mode
			Point po = new Point(owner.owner.activity.cameraPreview.getWidth() / 2,
					owner.owner.activity.cameraPreview.getHeight() / 2);
			// Centre point, e.g. a 1080x1920 preview gives (540, 960).
			owner.owner.activity.showFocusAt(po, false);
		}
		else {
			owner.owner.activity.cameraOverlay.setCameraMode(0);
		}
	}

}
