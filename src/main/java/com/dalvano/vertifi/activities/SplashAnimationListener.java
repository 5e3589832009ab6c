/*
 * Tracks the splash image's fade-out. When the fade starts, it posts ModeUpdateRunnable with a
 * 1600 ms delay to begin capture. When the fade ends, it sets the image GONE and removes it from
 * the layout 10 ms later.
 */
package com.dalvano.vertifi.activities;

import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;

class SplashAnimationListener implements Animation.AnimationListener {

	final ImageFadeAnimationListener owner;

	SplashAnimationListener(ImageFadeAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void onAnimationStart(Animation animation) {
		// A Handler built here is tied to the current thread's looper, so both posted runnables
		// run on the UI thread.
		final Handler handler = new Handler();
		handler.postDelayed(new ModeUpdateRunnable(this), 1600);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		owner.imageView.setVisibility(View.GONE);
		final Handler handler = new Handler();
		handler.postDelayed(new RemoveViewRunnable(this), 10);
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

}
