/*
 * Acts on the card control registration callback's owner: it first dismisses the progress
 * indicator, then shows the registration view.
 */
package com.dalvano.MobileBanking;

class ReloadTask implements Runnable {
    final CardControlRegistrationFragment.CardControlRegistrationCallback callback;

    ReloadTask(CardControlRegistrationFragment.CardControlRegistrationCallback registrationCallback) {
        callback = registrationCallback;
    }

    @Override
    public void run() {
        callback.owner.dismissProgress();
        callback.owner.showRegistration();
    }
}
