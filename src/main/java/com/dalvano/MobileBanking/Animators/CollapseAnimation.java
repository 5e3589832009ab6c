/*
 * Shrinks the owner's view from a fixed starting height toward zero over the animation, and hides
 * it with GONE on the final frame.
 */
package com.dalvano.MobileBanking.Animators;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

class CollapseAnimation extends Animation {
    CollapseAnimation(CollapseAnimator owner, int startHeight) {
        this.owner = owner;
        this.startHeight = startHeight;
    }

    @Override
    protected void applyTransformation(float ratio, Transformation transformation) {
        if (ratio == 1f) {
            this.owner.view.setVisibility(View.GONE);
        } else {
            // Height falls linearly with the interpolated ratio: starting at 200 px, ratio 0.25
            // gives 200 - 50 = 150 px. requestLayout makes the new height take effect.
            this.owner.view.getLayoutParams().height = this.startHeight - (int) (this.startHeight * ratio);
            this.owner.view.requestLayout();
        }
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final CollapseAnimator owner;
    final int startHeight;
}
