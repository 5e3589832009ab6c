package com.dalvano.MobileBanking;

/**
 * Runs once the "updating" notice has shown long enough: hides it and moves on from the changed password.
 */
class ChangePasswordRunnable implements Runnable {
    final FragmentChangePassword.ChangePasswordCallback callback;

    ChangePasswordRunnable(FragmentChangePassword.ChangePasswordCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.fragment.dismissProgress();
        callback.fragment.onPasswordChangeSuccess();
    }
}
