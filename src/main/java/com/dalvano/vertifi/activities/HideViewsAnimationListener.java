/*
 * Once an animation ends, hides the viewfinder overlay, flash button and mode toggle. INVISIBLE
 * keeps their layout space, so OverlayFadeInListener can show them again in place.
 */
package com.dalvano.vertifi.activities;

import android.view.View;
import android.view.animation.Animation;

class HideViewsAnimationListener implements Animation.AnimationListener {

	final CameraActivity activity;

	HideViewsAnimationListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAnimationStart(Animation animation) { }

	@Override
	public void onAnimationEnd(Animation animation) {
		activity.cameraOverlay.setVisibility(View.INVISIBLE);
		activity.flashButton.setVisibility(View.INVISIBLE);
		activity.cameraModeToggle.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

}
