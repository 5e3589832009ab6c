/*
 * First stage of a chained splash fade. When the image's current animation ends, it starts a 1400
 * ms fade-out and hands it to SplashAnimationListener, which reads this object's activity and
 * imageView.
 */
package com.dalvano.vertifi.activities;

import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

class ImageFadeAnimationListener implements Animation.AnimationListener {

	final CameraActivity activity;
	final ImageView imageView;

	ImageFadeAnimationListener(CameraActivity activity, ImageView imageView) {
		this.activity = activity;
		this.imageView = imageView;
	}

	@Override
	public void onAnimationStart(Animation animation) { }

	@Override
	public void onAnimationEnd(Animation animation) {
		AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
		anim.setDuration(1400);
		// The image stays fully opaque for 1200 ms before the fade begins.
		anim.setStartOffset(1200);
		anim.setAnimationListener(new SplashAnimationListener(this));

		imageView.startAnimation(anim);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

}
