/*
 * Builds a rotation around the view's center between the angles given to setDegrees. It turns at
 * constant speed for 250 ms and holds the final angle afterwards. The inherited duration and
 * offset overrides are not used.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class RotateAnimator extends Animator {
    public RotateAnimator() {
        super();
    }

    public final Animation createAnimation(Context context) {
        // Both angles are required, so setDegrees must be called before createAnimation.
        if (this.fromDegrees == null || this.toDegrees == null) {
            throw new IllegalStateException("This animation must first be initialized. Please call the initialize() method.");
        }
        // Pivoting at half of the view's own width and height puts the pivot at its center.
        RotateAnimation animation = new RotateAnimation(
        this.fromDegrees,
        this.toDegrees,
        Animation.RELATIVE_TO_SELF,
        0.5f,
        Animation.RELATIVE_TO_SELF,
        0.5f);

        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(RotateAnimator.DEFAULT_DURATION);

        // With repeat set, the rotation restarts without end until cancelled.
        if (this.repeat) {
            animation.setRepeatCount(Animation.INFINITE);
        }
        // fillAfter keeps the view at toDegrees after the animation ends instead of snapping back.
        animation.setFillAfter(true);
        animation.setAnimationListener(this);

        return animation;
    }

    public final void setDegrees(float fromDegrees, float toDegrees) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    private static final long DEFAULT_DURATION = 250;

    private boolean repeat;
    private Float fromDegrees, toDegrees;
}
