/*
 * Animation end listener that sets the stored RelativeLayout to INVISIBLE. Unlike GONE, this keeps
 * the layout's space, so the views around it do not shift.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

/**
 * Hides the layout when the animation ends.
 */
class HideViewOnAnimationEnd implements Animator.IAnimationEndListener {

    final CardOffersNearMeFragment fragment;

    final RelativeLayout layout;

    HideViewOnAnimationEnd(CardOffersNearMeFragment CFT, RelativeLayout RL)
    {
        fragment = CFT;
        layout = RL;
    }

    @Override
    public void onEnd() {
        layout.setVisibility(View.INVISIBLE);
    }
}
