/*
 * Ends the progress spinner's fade-out by clearing its animation and hiding it;
 * animateToRefreshIcon attaches it to that fade-out.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class ProgressHideListener implements Animator.IAnimationEndListener {
    final QuickAccountInfoHeaderViewHolder holder;

    ProgressHideListener(QuickAccountInfoHeaderViewHolder holder) {
        this.holder = holder;
    }

    public void onEnd() {
        holder.refreshProgress.clearAnimation();
        holder.refreshProgress.setVisibility(View.INVISIBLE);
    }
}
