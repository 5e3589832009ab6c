package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;

import org.jhfcu.MobileBanking.R;

public class HideAnimator extends Animator {
    public HideAnimator() {
        super();
    }

    /**
     * Slides a panel out to the bottom, with any duration or offset set on this animator applied.
     */
    public final Animation createAnimation(Context context) {
        return loadAnimation(context, R.anim.slide_out_bottom);
    }
}
