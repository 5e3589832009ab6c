/*
 * When the animation it listens to starts, rotates the given view from 0 to 180 degrees with a new
 * RotateAnimator, building the animation from the fragment's context.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;
import com.dalvano.MobileBanking.Animators.RotateAnimator;

class RotateStartListener implements Animator.IAnimationStartListener {
    final FragmentContactUs fragment;
    final View laneBurger;

    RotateStartListener(FragmentContactUs f, View laneBurger2) {
        this.fragment = f;
        this.laneBurger = laneBurger2;
    }

    @Override
    public void onStart() {
        RotateAnimator animator = new RotateAnimator();
        animator.setDegrees(0.0f, 180.0f);
        this.laneBurger.startAnimation(animator.createAnimation(this.fragment.context));
    }
}
