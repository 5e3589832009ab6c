/*
 * Creates a CollapseAnimation for the view given to setView, which must be set and already
 * measured before createAnimation is called.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class CollapseAnimator extends Animator {
    public CollapseAnimator() {
        super();
    }

    public final Animation createAnimation(Context context) {
        int initialHeight = this.view.getMeasuredHeight();
        Animation animation = new CollapseAnimation(this, initialHeight);
        // The duration is the height in dp, used as milliseconds: 300 px at density 2.0 gives 150
        // ms, so taller views collapse more slowly.
        animation.setDuration((int)(initialHeight / context.getResources().getDisplayMetrics().density));
        animation.setAnimationListener(this);
        return animation;
    }

    public final void setView(View view) {
        this.view = view;
    }

    View view;
}
