/*
 * Animation-end listener for FragmentQuickBalances. Once the animation finishes, it clears the
 * animation from the fragment's refreshIcon and makes that icon invisible; INVISIBLE keeps the
 * icon's layout space, unlike GONE.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class QuickBalancesAnimationListener implements Animator.IAnimationEndListener {
    final FragmentQuickBalances balances;

    QuickBalancesAnimationListener(FragmentQuickBalances fragmentQuickBalances) {
        this.balances = fragmentQuickBalances;
    }

    @Override
    public void onEnd() {
        this.balances.refreshIcon.clearAnimation();
        this.balances.refreshIcon.setVisibility(View.INVISIBLE);
    }
}
