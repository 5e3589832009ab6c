package com.dalvano.MobileBanking;

/**
 * Posted once a screen has laid out its rows: ends the account-selection screen's loading
 * indicator, or refreshes the login screen's title.
 */
class PostLayoutRunnable implements Runnable {

    final ScheduledTransferAccountSelectionFragment fragment;
    final LoginPasswordFragment loginFragment;

    PostLayoutRunnable(ScheduledTransferAccountSelectionFragment fragment) {
        this.fragment = fragment;
        this.loginFragment = null;
    }

    PostLayoutRunnable(LoginPasswordFragment loginFragment) {
        this.fragment = null;
        this.loginFragment = loginFragment;
    }

    @Override
    public void run() {
        if (fragment != null) {
            fragment.activity.hideProgress();
        } else {
            loginFragment.refreshTitle();
        }
    }
}
