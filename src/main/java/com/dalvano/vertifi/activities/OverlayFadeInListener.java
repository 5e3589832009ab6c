/*
 * Start hook of the overlay fade-in launched by ToggleViewClickListener. It makes the overlay and
 * flash button visible, shows the mode toggle only when auto capture isn't Disabled, and
 * re-enables overlay touch. Visibility is set at the start so the fade is seen from its first
 * frame.
 */
package com.dalvano.vertifi.activities;

import android.view.View;
import android.view.animation.Animation;

import com.dalvano.vertifi.model.types.AutoCaptureSetting;

class OverlayFadeInListener implements Animation.AnimationListener {

	final ToggleViewClickListener owner;

	OverlayFadeInListener(ToggleViewClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		owner.activity.cameraOverlay.setVisibility(View.VISIBLE);
		owner.activity.flashButton.setVisibility(View.VISIBLE);
		if (owner.activity.autoCaptureSetting != AutoCaptureSetting.Disabled) {
			owner.activity.cameraModeToggle.setVisibility(View.VISIBLE);
		}

		owner.activity.cameraOverlay.enableTouch();
	}

	@Override
	public void onAnimationEnd(Animation animation) { }

	@Override
	public void onAnimationRepeat(Animation animation) { }

}
