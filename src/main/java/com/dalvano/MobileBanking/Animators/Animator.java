/*
 * Base for the app's view animators: each subclass builds an Animation and registers itself as its
 * listener. The framework's start, end and repeat callbacks are then forwarded to optional
 * listener interfaces. A listener is read only when its callback fires, so it can be set after the
 * animation is created; a null listener means the callback is ignored.
 */
package com.dalvano.MobileBanking.Animators;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public abstract class Animator implements Animation.AnimationListener {
    public interface IAnimationStartListener {
        void onStart();
    }

    public interface IAnimationEndListener {
        void onEnd();
    }

    public interface IAnimationRepeatListener {
        void onRepeat();
    }

    /**
     * Loads an XML animation and overrides its duration and start offset only when they were set;
     * null keeps the values from the resource.
     */
    protected final Animation loadAnimation(Context context, int animId) {
        Animation animation = AnimationUtils.loadAnimation(context, animId);

        if(this.duration != null) {
            animation.setDuration(this.duration);
        }

        if(this.startOffset != null) {
            animation.setStartOffset(this.startOffset);
        }

        animation.setAnimationListener(this);
        return animation;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        if(this.endListener != null) {
            this.endListener.onEnd();
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        if(this.repeatListener != null) {
            this.repeatListener.onRepeat();
        }
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if(this.startListener != null) {
            this.startListener.onStart();
        }
    }

    /**
     * Read only by loadAnimation, so it must be set before createAnimation. The collapse, expand
     * and rotate animators build their own Animation and ignore it.
     */
    public final void setDuration(Long duration) {
        this.duration = duration;
    }

    public final void setStartListener(IAnimationStartListener listener) {
        this.startListener = listener;
    }

    public final void setEndListener(IAnimationEndListener listener) {
        this.endListener = listener;
    }

    private IAnimationStartListener startListener;
    private IAnimationEndListener endListener;
    private IAnimationRepeatListener repeatListener;
    private Long startOffset, duration;
}
