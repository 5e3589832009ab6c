package com.dalvano.MobileBanking;

class ReloadRunnable4 implements Runnable {
    final LoginFragment target;

    ReloadRunnable4(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Once the built views are laid out: title, menu and saved username.
        target.refreshScreen();
    }
}
