package com.dalvano.MobileBanking;

class ReloadRunnable4 implements Runnable {
    final LoginFragment target;

    ReloadRunnable4(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Defers target.applyBackground() until this runnable is executed.
        target.applyBackground();
    }
}
