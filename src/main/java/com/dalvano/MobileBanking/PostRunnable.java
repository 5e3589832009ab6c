package com.dalvano.MobileBanking;

class PostRunnable implements Runnable {
    final LoginFragment owner;

    PostRunnable(LoginFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Builds the screen from its template on the UI thread.
        owner.applyBackground();
    }
}
