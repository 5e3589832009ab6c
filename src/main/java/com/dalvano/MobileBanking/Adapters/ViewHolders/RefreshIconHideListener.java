/*
 * Ends the refresh icon's fade-out by clearing its animation and setting it INVISIBLE, which is
 * the state bind checks before restoring it.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class RefreshIconHideListener implements Animator.IAnimationEndListener {
    final QuickAccountInfoHeaderViewHolder holder;

    RefreshIconHideListener(QuickAccountInfoHeaderViewHolder holder) {
        this.holder = holder;
    }

    public void onEnd() {
        holder.refreshIcon.clearAnimation();
        holder.refreshIcon.setVisibility(View.INVISIBLE);
    }
}
