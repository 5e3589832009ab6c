/*
 * Makes the host activity's developer options view visible when the attached animation starts, so
 * the view is on screen while it animates.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class ActivityAnimationStartListener implements Animator.IAnimationStartListener {
    ActivityAnimationStartListener(ActivityMobileBanking host){
        activity = host;
    }

    final ActivityMobileBanking activity;

    @Override
    public void onStart(){
        activity.developerOptionsView.setVisibility(View.VISIBLE);
    }
}
