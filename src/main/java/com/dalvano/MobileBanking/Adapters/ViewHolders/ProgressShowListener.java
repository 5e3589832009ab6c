/*
 * Makes the progress spinner visible when its fade-in ends, so it stays shown after
 * animateToProgress's animation finishes.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class ProgressShowListener implements Animator.IAnimationEndListener {
    final QuickAccountInfoHeaderViewHolder holder;

    ProgressShowListener(QuickAccountInfoHeaderViewHolder holder) {
        this.holder = holder;
    }

    public void onEnd() {
        holder.refreshProgress.setVisibility(View.VISIBLE);
    }
}
