package com.dalvano.MobileBanking;

import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

/**
 * Once the filter options have slid in, a tap outside the list may close them.
 */
class FilterShowEndListener implements Animator.IAnimationEndListener {
    final CardOffersNearMeFragment fragment;
    final RelativeLayout container;

    FilterShowEndListener(CardOffersNearMeFragment fragment, RelativeLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onEnd() {
        container.setClickable(true);
    }
}
