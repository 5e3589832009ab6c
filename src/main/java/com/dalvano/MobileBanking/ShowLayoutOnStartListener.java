/*
 * An animation start listener that makes the given layout visible as the animation begins. This
 * way a hidden layout is on screen for the animation's whole run, not only after it ends.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

class ShowLayoutOnStartListener implements Animator.IAnimationStartListener {

  final AnimatedFragment owner;

  final RelativeLayout layout;

  ShowLayoutOnStartListener(AnimatedFragment owner, RelativeLayout layout) {
    this.owner = owner;
    this.layout = layout;
  }

  @Override
  public void onStart() {
    int entering = View.VISIBLE;
    layout.setVisibility(entering);
  }
}
