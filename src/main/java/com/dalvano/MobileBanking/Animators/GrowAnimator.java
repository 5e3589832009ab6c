/*
 * Loads the app's grow animation resource through loadAnimation, so the optional duration override
 * and the listeners apply.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;

import org.jhfcu.MobileBanking.R;

public class GrowAnimator extends Animator {
    public GrowAnimator() {
        super();
    }

    public final Animation createAnimation(Context context) {
        return loadAnimation(context, R.anim.grow);
    }
}
