/*
 * Animation-end listener that sets the given view to INVISIBLE once the animation finishes, so the
 * view still keeps its layout space.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Animators.Animator;

class SortOptionsAnimationEndHider implements Animator.IAnimationEndListener {
   final FragmentCardlytics fragment;
   final View view;

   SortOptionsAnimationEndHider(FragmentCardlytics fragment, View view) {
      this.fragment = fragment;
      this.view = view;
   }

   @Override
   public void onEnd() {
      view.setVisibility(View.INVISIBLE);
   }
}
