/*
 * Builds the platform fade-out animation, with duration, offset and listener handling from
 * Animator's loadAnimation.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;

public class FadeOutAnimator extends Animator {
    public FadeOutAnimator() {
        super();
    }

    public final Animation createAnimation(Context context) {
        return loadAnimation(context, android.R.anim.fade_out);
    }
}
