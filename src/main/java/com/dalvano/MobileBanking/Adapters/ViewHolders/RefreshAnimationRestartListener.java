/*
 * Chains the refresh icon's animations: when the rotation ends, it starts the given fade-out on
 * the same icon. A fresh Animation is created from the stored FadeOutAnimator and context each
 * time onEnd runs.
 */
package com.dalvano.MobileBanking.Adapters.ViewHolders;

import android.content.Context;

import com.dalvano.MobileBanking.Animators.Animator;
import com.dalvano.MobileBanking.Animators.FadeOutAnimator;

class RefreshAnimationRestartListener implements Animator.IAnimationEndListener {
    final QuickAccountInfoHeaderViewHolder holder;
    final FadeOutAnimator animation;
    final Context context;

    RefreshAnimationRestartListener(QuickAccountInfoHeaderViewHolder holder, FadeOutAnimator animation, Context context) {
        this.holder = holder;
        this.animation = animation;
        this.context = context;
    }

    public void onEnd() {
        holder.refreshIcon.startAnimation(animation.createAnimation(context));
    }
}
