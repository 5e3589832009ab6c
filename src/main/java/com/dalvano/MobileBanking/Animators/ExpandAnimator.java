/*
 * Prepares a view for ExpandAnimation and returns the animation. It fixes the target height,
 * collapses the view to zero, makes it visible and sets a duration from that height.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

public class ExpandAnimator extends Animator {
    public ExpandAnimator() {
        super();
    }

    public final Animation createAnimation(Context context) {
        // Without a height from setHeight, the view is measured at its parent's current width with
        // unbounded height to find its natural height, so the parent must already be laid out. The
        // result is kept for later calls.
        if (this.height == null) {
            this.view.measure(
                    View.MeasureSpec.makeMeasureSpec(((View) this.view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            this.height = this.view.getMeasuredHeight();
        }

        // Setting zero height before VISIBLE keeps the view from showing at full size before the
        // first frame.
        this.view.getLayoutParams().height = 0;
        this.view.setVisibility(View.VISIBLE);
        Animation animation = new ExpandAnimation(this);

        // set the duration based on the density of the screen
        animation.setDuration((int)(this.height / context.getResources().getDisplayMetrics().density));
        animation.setAnimationListener(this);
        return animation;
    }

    public final void setView(View view) {
        this.view = view;
    }

    public final void setHeight(int height) {
        this.height = height;
    }

    View view;
    Integer height;
}
