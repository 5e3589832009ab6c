/*
 * Runnable that hides the progress indicator of the transfers dashboard fragment's activity when
 * run.
 */
package com.dalvano.MobileBanking;

class HideLoadingRunnable implements Runnable {
    final TransfersDashboardFragment target;

    HideLoadingRunnable(TransfersDashboardFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void run() {
        this.target.activity.hideProgress();
    }
}
