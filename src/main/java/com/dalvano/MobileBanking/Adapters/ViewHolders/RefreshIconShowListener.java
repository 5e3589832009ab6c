/*
 * Makes the refresh icon visible once its fade-in in animateToRefreshIcon ends, so it stays shown
 * afterwards.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class RefreshIconShowListener implements Animator.IAnimationEndListener {
    final QuickAccountInfoHeaderViewHolder holder;

    RefreshIconShowListener(QuickAccountInfoHeaderViewHolder holder) {
        this.holder = holder;
    }

    public void onEnd() {
        holder.refreshIcon.setVisibility(View.VISIBLE);
    }
}
