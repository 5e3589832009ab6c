/*
 * Makes the given RelativeLayout visible as its animation starts, so it is drawn during the
 * animation and not only afterwards.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

class RelativeLayoutShowListener implements Animator.IAnimationStartListener {
    final AnimatedFragment owner;
    final RelativeLayout layout;

    RelativeLayoutShowListener(AnimatedFragment fragment, RelativeLayout layout) {
        owner = fragment;
        this.layout = layout;
    }

    @Override
    public void onStart() {
        layout.setVisibility(View.VISIBLE);
    }
}
