/*
 * Sets the holder's message view to GONE when its animation ends, so the view stays in the layout
 * while the animation runs and gives up its space only afterwards.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final TransferAmountRowViewHolder holder;

    HideOnAnimationEndListener(TransferAmountRowViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        holder.message.setVisibility(View.GONE);
    }
}
