package com.dalvano.MobileBanking;

/**
 * Clears animationPending before applyPending runs, so applyPending sees no animation in progress.
 */
class ClearFlagRunnable implements Runnable {
    final AnimatedFragment fragment;

    @Override
    public void run() {
        fragment.animationPending = false;
        fragment.applyPending();
    }

    ClearFlagRunnable(AnimatedFragment animatedfragment) {
        super();
        fragment = animatedfragment;
    }
}
