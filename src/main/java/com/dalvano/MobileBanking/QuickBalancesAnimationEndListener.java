/*
 * Makes the quick balances refresh icon visible again once the animation this listener is attached
 * to has ended.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class QuickBalancesAnimationEndListener implements Animator.IAnimationEndListener {
    final FragmentQuickBalances owner;

    QuickBalancesAnimationEndListener(FragmentQuickBalances balances) {
        owner = balances;
    }

    @Override
    public void onEnd() {
        owner.refreshIcon.setVisibility(View.VISIBLE);
    }
}
