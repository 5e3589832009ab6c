/*
 * Animator listener that sets the activity's logout button to GONE once the animation it is
 * attached to ends, removing it from layout as well as view.
 */
package com.dalvano.MobileBanking;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class HideOnAnimationEndListener extends AnimatorListenerAdapter {
    final ActivityMobileBanking activity;

    HideOnAnimationEndListener(ActivityMobileBanking activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.logoutButton.setVisibility(View.GONE);
    }
}
