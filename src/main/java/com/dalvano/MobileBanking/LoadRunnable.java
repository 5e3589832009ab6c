package com.dalvano.MobileBanking;

/**
 * Fills the phone hours and phone numbers from their XML maps after the screen is drawn.
 */
class LoadRunnable implements Runnable {
    final FragmentContactUs fragment;

    LoadRunnable(FragmentContactUs fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadContactHours();
        fragment.loadContactPhone();
    }
}
