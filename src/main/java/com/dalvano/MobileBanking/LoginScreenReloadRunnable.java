package com.dalvano.MobileBanking;

class LoginScreenReloadRunnable implements Runnable {
    final LoginFragment target;

    LoginScreenReloadRunnable(LoginFragment target) {
        this.target = target;
    }

    @Override
    public void run() {
        // Once the built views are laid out: title, menu and saved username.
        target.refreshScreen();
    }
}
