/*
 * Detaches the splash image view from the activity's layout; SplashAnimationListener posts it 10
 * ms after setting that view GONE.
 */
package com.dalvano.vertifi.activities;

class RemoveViewRunnable implements Runnable {

	final SplashAnimationListener owner;

	RemoveViewRunnable(SplashAnimationListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.owner.activity.layoutView.removeView(owner.owner.imageView);
	}
}
