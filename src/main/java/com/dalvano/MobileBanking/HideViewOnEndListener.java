/*
 * Animation-end listener that makes the view INVISIBLE and unclickable. INVISIBLE keeps its layout
 * space, and unclickable stops it from taking taps.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class HideViewOnEndListener implements Animator.IAnimationEndListener {

    final CheckCaptureScreen fragment;
    final View view;

    HideViewOnEndListener(CheckCaptureScreen fragment, View view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onEnd() {
        view.setVisibility(View.INVISIBLE);
        view.setClickable(false);
    }
}
