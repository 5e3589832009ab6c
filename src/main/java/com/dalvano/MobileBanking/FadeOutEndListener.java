/*
 * Runs when the quick-balances refresh indicator's fade-out animation ends: it clears the
 * animation and then hides the view as INVISIBLE, which keeps its layout space.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class FadeOutEndListener implements Animator.IAnimationEndListener {
    final FragmentQuickBalances balances;

    @Override
    public void onEnd() {
        balances.refreshProgress.clearAnimation();
        balances.refreshProgress.setVisibility(View.INVISIBLE);
    }

    FadeOutEndListener(FragmentQuickBalances fragmentquickbalances) {
        super();
        balances = fragmentquickbalances;
    }
}
