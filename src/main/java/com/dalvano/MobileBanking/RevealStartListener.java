package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalvano.MobileBanking.Animators.Animator;

/**
 * Handles the start of the reveal animation
 *
 * @private
 *
 */
class RevealStartListener implements Animator.IAnimationStartListener {

    final CardControlRegistrationFragment owner;

    /**
     * Holds a reference to the layout that should be revealed
     */
    final RelativeLayout reveal;

    /**
     * Constructs an instance of the reveal start listener
     *
     * @private
     *
     * @param layout
     *      Layout to reveal
     */
    RevealStartListener(final CardControlRegistrationFragment owner,
                        final RelativeLayout layout) {
        this.owner = owner;
        reveal = layout;
    }

    /**
     * Makes the layout visible when the animation starts
     * @private
     */
    @Override
    public void onStart() {
        // Visibility is switched when the animation starts, so the layout can stay hidden until
        // the reveal begins and is visible throughout it.
        reveal.setVisibility(View.VISIBLE);
    }
}
