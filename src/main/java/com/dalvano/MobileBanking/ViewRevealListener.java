/*
 * Animation end listener that sets the stored view to VISIBLE when the animation it is registered
 * with finishes.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class ViewRevealListener implements Animator.IAnimationEndListener
{
    final FragmentCardlytics cardlyticsFragment;
    final View view;
    ViewRevealListener(FragmentCardlytics cardlyticsFragment, View view)
    {
        this.cardlyticsFragment = cardlyticsFragment;
        this.view = view;
    }
    @Override
    public void onEnd()
    {
        view.setVisibility(View.VISIBLE);
    }

}
