package com.dalvano.MobileBanking;

/**
 * Runnable that calls runInitialization on the fragment, for posting to run later.
 */
class DelayedRefreshTask2 implements Runnable {
    final MemberPhoneEditFragment target;

    DelayedRefreshTask2(MemberPhoneEditFragment fragment) {
        this.target = fragment;
    }

    @Override
    public void run() {
        this.target.runInitialization();
    }
}
