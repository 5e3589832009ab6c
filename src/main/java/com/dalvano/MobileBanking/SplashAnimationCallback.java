/*
 * Starts the held animated drawable each time an animation this callback is registered on ends. If
 * it is registered on that same drawable, the animation loops.
 */
package com.dalvano.MobileBanking;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.graphics.drawable.Drawable;

class SplashAnimationCallback extends Animatable2.AnimationCallback {

    final ActivityMobileBankingSplash splash;
    final AnimatedVectorDrawable drawable;

    SplashAnimationCallback(ActivityMobileBankingSplash splash, AnimatedVectorDrawable drawable) {
        this.splash = splash;
        this.drawable = drawable;
    }

    @Override
    public void onAnimationEnd(Drawable drawable) {
        this.drawable.start();
    }
}
