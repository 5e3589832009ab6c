/*
 * Loads the app's slide-out-to-bottom animation resource through loadAnimation, so a set duration
 * and the listeners apply.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;

import org.jhfcu.MobileBanking.R;

public class SlideOutBottomAnimator extends Animator {
    public SlideOutBottomAnimator() {
        super();
    }

    public final Animation createAnimation(Context context) {
        return loadAnimation(context, R.anim.slide_out_bottom);
    }
}
