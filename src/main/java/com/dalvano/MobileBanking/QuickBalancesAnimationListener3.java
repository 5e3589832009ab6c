package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class QuickBalancesAnimationListener3 implements Animator.IAnimationEndListener {

    final FragmentQuickBalances owner;

    QuickBalancesAnimationListener3(FragmentQuickBalances owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd() {
        // The refresh progress indicator becomes visible only after the animation has finished.
        owner.refreshProgress.setVisibility(View.VISIBLE);
    }
}
