package com.dalvano.MobileBanking;

class PostRunnable implements Runnable {
    final LoginFragment owner;

    PostRunnable(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Defers owner.refreshScreen() until this runnable is executed.
        owner.refreshScreen();
    }
}
