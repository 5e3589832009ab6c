/*
 * Runnable that reruns the email edit fragment's initialization when it executes.
 */
package com.dalvano.MobileBanking;

class EmailEditReloadTask implements Runnable {

    final CNFragmentMemberEmailEdit fragment;

    EmailEditReloadTask(CNFragmentMemberEmailEdit fragment) {
        super();
        this.fragment = fragment;
    }

    public void run() {
        fragment.runInitialization();
    }
}
