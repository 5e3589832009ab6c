package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;

import org.jhfcu.MobileBanking.R;

public class ShowAnimator extends Animator {
    public ShowAnimator() {
        super();
    }

    /**
     * Slides a panel in from the bottom, with any duration or offset set on this animator applied.
     */
    public final Animation createAnimation(Context context) {
        return loadAnimation(context, R.anim.slide_in_bottom);
    }
}
