package com.dalvano.MobileBanking;

/**
 * Starts loading the card list once the screen's entry animation has had its time.
 */
class ClearFlagRunnable implements Runnable {
    final AnimatedFragment fragment;

    @Override
    public void run() {
        fragment.fetchPrimaryDevice();
    }

    ClearFlagRunnable(AnimatedFragment animatedfragment) {
        super();
        fragment = animatedfragment;
    }
}
