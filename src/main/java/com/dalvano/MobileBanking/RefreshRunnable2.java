package com.dalvano.MobileBanking;

/**
 * Rebuilds the theme list on the UI thread.
 */
class RefreshRunnable2 implements Runnable {
    final ThemeSelectorFragment fragment;

    RefreshRunnable2(ThemeSelectorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyBackground();
    }
}
