/*
 * When an Animator reports that its animation has ended, makes the stored RelativeLayout visible,
 * so the layout appears only after the animation finishes.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

class LayoutShowEndListener implements Animator.IAnimationEndListener {
    final RelativeLayout layout;
    final CardOffersNearMeFragment owner;

    LayoutShowEndListener(CardOffersNearMeFragment owner, RelativeLayout layout) {
        this.owner = owner;
        this.layout = layout;
    }

    @Override
    public void onEnd() {
        layout.setVisibility(View.VISIBLE);
    }
}
