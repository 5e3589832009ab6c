package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

/**
 * Once the filter options have slid out, their container is hidden.
 */
class FilterHideEndListener implements Animator.IAnimationEndListener {
    final CardOffersNearMeFragment fragment;
    final RelativeLayout container;

    FilterHideEndListener(CardOffersNearMeFragment fragment, RelativeLayout container) {
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public void onEnd() {
        container.setVisibility(View.INVISIBLE);
    }
}
