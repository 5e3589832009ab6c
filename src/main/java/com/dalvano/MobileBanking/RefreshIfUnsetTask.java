/*
 * Runnable that dismisses the card offers map's loading indicator if no location has been found by
 * the time it runs; otherwise it does nothing.
 */
package com.dalvano.MobileBanking;

class RefreshIfUnsetTask implements Runnable {

    final CardOffersMapFragment owner;

    RefreshIfUnsetTask(CardOffersMapFragment owner) {

        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.myLocation == null) {
            owner.dismissLoading();
        }
    }
}
