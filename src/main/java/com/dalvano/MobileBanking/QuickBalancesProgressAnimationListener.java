/*
 * Makes the quick-balances fragment's refresh progress view visible once the animation this
 * listener is registered on ends.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class QuickBalancesProgressAnimationListener implements Animator.IAnimationEndListener {

    final FragmentQuickBalances owner;

    QuickBalancesProgressAnimationListener(FragmentQuickBalances owner) {
        this.owner = owner;
    }

    @Override
    public void onEnd() {
        owner.refreshProgress.setVisibility(View.VISIBLE);
    }
}
