/*
 * Runnable that calls applyBackground on the card detail fragment when run.
 */
package com.dalvano.MobileBanking;

class DelayedRefreshTask implements Runnable {
    final CardControlCardDetailFragment host;

    DelayedRefreshTask(CardControlCardDetailFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        this.host.applyBackground();
    }
}
