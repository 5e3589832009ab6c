package com.dalvano.MobileBanking;

class RefreshRunnable3 implements Runnable {

    final ErrorFragment controller;

    RefreshRunnable3(ErrorFragment controller) {
        this.controller = controller;
    }
    /**
     * Retries by running the controller's background step again.
     */
    @Override
    public void run() {
        controller.applyBackground();
    }
}
