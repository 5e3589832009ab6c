/*
 * Runnable that calls runInitialization on the member phone edit fragment it was built with each
 * time it runs.
 */
package com.dalvano.MobileBanking;

class MemberPhoneEditRetryTask implements Runnable {
    final MemberPhoneEditFragment target;

    MemberPhoneEditRetryTask(MemberPhoneEditFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void run() {
        this.target.runInitialization();
    }
}
