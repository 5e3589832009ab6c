/*
 * Runs when the captured image and preview toolbar finish fading out: hides them and returns to
 * capture. With the toggle unchecked it first shows focus at the preview centre, e.g. (540, 720)
 * for 1080x1440, then sets overlay mode 1. With it checked it sets mode 0.
 */
package com.dalvano.vertifi.activities;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;

class OverlayFadeOutListener implements Animation.AnimationListener {

	final ToggleViewClickListener owner;

	OverlayFadeOutListener(ToggleViewClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.activity.zoomImage.setVisibility(View.INVISIBLE);
		owner.activity.toolbarPreview.setVisibility(View.INVISIBLE);

		if (!owner.activity.cameraModeToggle.isChecked()) {
			// Manual capture mode
			Point po = new Point(owner.activity.cameraPreview.getWidth() / 2,
					owner.activity.cameraPreview.getHeight() / 2);
			owner.activity.showFocusAt(po, false);
		}

		// Same toggle mapping as ResumeCaptureRunnable: unchecked gives 1, checked gives 0.
		owner.activity.cameraOverlay.setCameraMode(!owner.activity.cameraModeToggle.isChecked() ? 1 : 0);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	@Override
	public void onAnimationStart(Animation animation) { }


}
