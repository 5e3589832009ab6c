/*
 * Makes the owning CardControlMerchantTypesFragment's merchant-type list visible once the
 * animation it is registered on reports its end.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class AnimationEndVisibilityListener implements Animator.IAnimationEndListener {
    final CardControlMerchantTypesFragment owner;
    AnimationEndVisibilityListener(CardControlMerchantTypesFragment parent) {
        this.owner = parent;
    }
    @Override
    public void onEnd() {
        owner.merchantTypesList.setVisibility(View.VISIBLE);
    }
}
