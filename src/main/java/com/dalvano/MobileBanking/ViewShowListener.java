/*
 * Animation start listener that makes the given view visible and clickable as soon as the
 * animation begins, so the view is shown throughout it.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class ViewShowListener implements Animator.IAnimationStartListener
{
    final CheckCaptureScreen owner;
    final View view;

    ViewShowListener(CheckCaptureScreen owner, View view)
    {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onStart()
    {
        view.setVisibility(View.VISIBLE);
        view.setClickable(true);
    }
}
