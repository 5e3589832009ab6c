package com.dalvano.vertifi.activities;

import android.view.View;
import android.view.animation.AlphaAnimation;

import com.dalvano.vertifi.model.types.AutoCaptureSetting;

class ToggleViewClickListener implements View.OnClickListener {

	final CameraActivity activity;

	ToggleViewClickListener(CameraActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// animate the captured image fading out
		AlphaAnimation anim1 = new AlphaAnimation(1.0f, 0.0f);
		anim1.setDuration(400);
		anim1.setAnimationListener(new OverlayFadeOutListener(this));
		// Accept and reject stay disabled so neither can be pressed mid-transition.
		activity.setButtonEnabled(activity.rejectButton, false);
		activity.setButtonEnabled(activity.acceptButton, false);

		// add animations to the views
		activity.zoomImage.startAnimation(anim1);
		// One animation object drives both views, so they finish together and one listener hides
		// both.
		activity.toolbarPreview.startAnimation(anim1);
		activity.cameraPreview.setFrozen(true);

		// animate the viewfinder fading in
		AlphaAnimation anim2 = new AlphaAnimation(0.0f, 1.0f);
		anim2.setDuration(600);
		activity.flashButton.startAnimation(anim2);
		activity.cameraPreview.startAnimation(anim2);
		if(activity.autoCaptureSetting != AutoCaptureSetting.Disabled) {
			activity.cameraModeToggle.startAnimation(anim2);
		}

		// animate the overlay fading in
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(800);

		// start the next anim once we fade in
		anim.setAnimationListener(new OverlayFadeInListener(this));

		activity.cameraOverlay.startAnimation(anim);
	}

}
