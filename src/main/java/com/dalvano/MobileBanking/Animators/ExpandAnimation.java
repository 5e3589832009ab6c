/*
 * Grows the owner's view from zero to the owner's target height, then hands sizing back to the
 * layout with WRAP_CONTENT.
 */
package com.dalvano.MobileBanking.Animators;

import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

class ExpandAnimation extends Animation {
    ExpandAnimation(ExpandAnimator owner) {
        this.owner = owner;
    }

    @Override
    protected void applyTransformation(float ratio, Transformation transformation) {
        int animationHeight = this.owner.view.getLayoutParams().height;
        // Once the ratio reaches 1 or the current height reaches the target, the view switches to
        // WRAP_CONTENT so its content sizes it. Before that, a 200 px target at ratio 0.5 gives
        // 100 px.
        if ((ratio == 1f) || (animationHeight >= this.owner.height)) {
            this.owner.view.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            this.owner.view.getLayoutParams().height = (int)(this.owner.height * ratio);
        }
        this.owner.view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    final ExpandAnimator owner;
}
