package com.dalvano.MobileBanking;

import android.view.View;

/**
 * Reads owner.layout only when run, so a later reassignment of that field is what gets shown.
 */
class AccountRowShowRunnable implements Runnable {
    final AccountRowClickListener owner;

    AccountRowShowRunnable(AccountRowClickListener listener) {
        this.owner = listener;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.owner.layout.setVisibility(View.VISIBLE);
    }
}
