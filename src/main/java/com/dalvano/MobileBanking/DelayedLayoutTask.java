/*
 * Runnable that calls runInitialization on the linked-accounts verify fragment when run.
 */
package com.dalvano.MobileBanking;

class DelayedLayoutTask implements Runnable {
    final LinkedAccountsVerifyFragment host;

    DelayedLayoutTask(LinkedAccountsVerifyFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.runInitialization();
    }
}
