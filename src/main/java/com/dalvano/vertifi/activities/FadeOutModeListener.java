/*
 * Finishes the focus-rectangle cycle started by FadeInAnimationListener by hiding the rectangle
 * and resetting the overlay mode.
 */
package com.dalvano.vertifi.activities;

import android.view.View;
import android.view.animation.Animation;

class FadeOutModeListener implements Animation.AnimationListener {

	final FadeInAnimationListener owner;

	FadeOutModeListener(FadeInAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) { }

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.activity.focusRect.setVisibility(View.INVISIBLE);
		// Auto capture keeps mode 2; otherwise an unchecked toggle gives 1 and a checked one gives
		// 0.
		owner.activity.cameraOverlay.setCameraMode(owner.autoCapture ? 2 : (!owner.activity.cameraModeToggle.isChecked() ? 1 : 0));
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }
}
