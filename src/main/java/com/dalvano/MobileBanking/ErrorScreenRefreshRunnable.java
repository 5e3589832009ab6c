/*
 * Runnable that calls the error fragment's applyBackground, so that refresh can be posted as a
 * task.
 */
package com.dalvano.MobileBanking;

class ErrorScreenRefreshRunnable implements Runnable {

    final ErrorFragment controller;

    ErrorScreenRefreshRunnable(ErrorFragment controller) {
        this.controller = controller;
    }
    @Override
    public void run() {
        controller.applyBackground();
    }
}
