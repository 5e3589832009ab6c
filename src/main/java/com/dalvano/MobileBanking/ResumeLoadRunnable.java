/*
 * Clears AccountHistoryFragment.loading, which lets PagingScrollListener request another page.
 */
package com.dalvano.MobileBanking;

class ResumeLoadRunnable implements Runnable {
    final AccountHistoryFragment owner;

    ResumeLoadRunnable(AccountHistoryFragment fragment) {
        owner = fragment;
    }

    @Override
    public void run() {
        owner.loading = false;
    }
}
