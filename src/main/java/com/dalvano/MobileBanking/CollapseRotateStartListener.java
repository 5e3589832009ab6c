/*
 * Animation start listener that rotates the given view from 180 back to 0 degrees, using the
 * owning FragmentContactUs's activity to build the animation.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;
import com.dalvano.MobileBanking.Animators.RotateAnimator;

class CollapseRotateStartListener implements Animator.IAnimationStartListener {
    final FragmentContactUs owner;
    final View view;

    CollapseRotateStartListener(final FragmentContactUs owner, final View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onStart() {
        final RotateAnimator animator = new RotateAnimator();
        animator.setDegrees(180.0f, 0.0f);
        // A new RotateAnimator is built on each start, so repeated starts share no animator state.
        this.view.startAnimation(animator.createAnimation(owner.activity));
    }
}
