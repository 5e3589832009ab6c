/*
 * Drives the focus rectangle's fade-in. When it starts, the overlay goes to mode 2 and the
 * rectangle is shown. Overlay touch is re-enabled unless auto capture or the mode toggle is on.
 * When the fade-in ends, a 400 ms fade-out begins, and its FadeOutModeListener reads this object's
 * fields to restore the mode.
 */
package com.dalvano.vertifi.activities;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class FadeInAnimationListener implements Animation.AnimationListener {

	final CameraActivity activity;
	/**
	 * When true, the overlay stays in mode 2 after the fade-out as well.
	 */
	final boolean autoCapture;

	FadeInAnimationListener(CameraActivity activity, boolean autoCapture) {
		this.activity = activity;
		this.autoCapture = autoCapture;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		activity.cameraOverlay.setCameraMode(2);
		if(!autoCapture && !activity.cameraModeToggle.isChecked()) {
			activity.cameraOverlay.enableTouch();
		}
		activity.focusRect.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(400);
		anim.setAnimationListener(new FadeOutModeListener(this));

		activity.focusRect.startAnimation(anim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }
}
