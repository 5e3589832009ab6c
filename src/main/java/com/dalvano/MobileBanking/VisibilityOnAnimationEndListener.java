/*
 * Makes the card control fragment's transaction types list visible when an animation reports its
 * end.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class VisibilityOnAnimationEndListener implements Animator.IAnimationEndListener {
	
	final CardControlTxnTypesFragment owner;
	
	VisibilityOnAnimationEndListener(CardControlTxnTypesFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onEnd() {
		
		owner.txnTypesList.setVisibility(View.VISIBLE);
	}
}
