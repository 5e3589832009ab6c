/*
 * Reaches through the occurrences runnable's callback to its owner and asks that owner to rebuild
 * its views.
 */
package com.dalvano.MobileBanking;

class RefreshTask implements Runnable {
    final TransferOccurrencesRunnable occurrencesRunnable;

    RefreshTask(TransferOccurrencesRunnable runnable) {
        occurrencesRunnable = runnable;
    }

    @Override
    public void run() {
        occurrencesRunnable.callback.owner.rebuildViews();
    }
}
