/*
 * A view captured at construction is set to GONE when the animation reports its end, so it stops
 * taking layout space instead of just turning invisible.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

/**
 * Hides the view once its slide-out animation has ended.
 */
class AnimationEndHider implements Animator.IAnimationEndListener {
    final AnimatedFragment owner;
    final View view;

    AnimationEndHider(AnimatedFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onEnd() {
        view.setVisibility(View.GONE);
    }
}
