/*
 * Sets the transfer fragment's root view to VISIBLE when the animation this listener is attached
 * to ends.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class ViewRevealAnimationListener implements Animator.IAnimationEndListener {

	final TransferFragment host;

	ViewRevealAnimationListener(TransferFragment host) {
		this.host = host;
	}

	@Override
	public void onEnd() {
		host.rootView.setVisibility(View.VISIBLE);
	}

}
