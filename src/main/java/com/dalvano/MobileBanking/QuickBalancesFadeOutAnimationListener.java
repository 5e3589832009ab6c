/*
 * When an animation reports its end, builds the stored fade-out animation with the activity and
 * starts it on the quick balances refresh icon.
 */
package com.dalvano.MobileBanking;

import android.view.animation.Animation;

import com.dalvano.MobileBanking.Animators.Animator;
import com.dalvano.MobileBanking.Animators.FadeOutAnimator;

class QuickBalancesFadeOutAnimationListener implements Animator.IAnimationEndListener {

	final FragmentQuickBalances balances;
	final FadeOutAnimator animation;
	
	QuickBalancesFadeOutAnimationListener(FragmentQuickBalances balances, FadeOutAnimator animation) {
		this.balances = balances;
		this.animation = animation;
	}

	@Override
	public void onEnd() {
		
		// A new Animation instance is created on every onEnd call instead of being reused.
		Animation animationInstance = animation.createAnimation(balances.activity);
		balances.refreshIcon.startAnimation(animationInstance);
	}
}
