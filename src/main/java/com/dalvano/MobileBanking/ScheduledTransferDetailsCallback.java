/*
 * After a scheduled transfer update succeeds, applies the pending name as the fragment's title,
 * clears the pending amount, the pending name and the changes flag, and rebuilds the options menu;
 * a failure leaves everything as it was.
 */
package com.dalvano.MobileBanking;

class ScheduledTransferDetailsCallback implements CNFragmentScheduledTransferDetails.UpdateServiceCallback {

    final CNFragmentScheduledTransferDetails fragment;

    ScheduledTransferDetailsCallback(CNFragmentScheduledTransferDetails fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        // The title must be set before pendingTransferName is cleared, or it would receive null.
        this.fragment.setTitle(this.fragment.pendingTransferName);

        this.fragment.pendingAmountInCents = null;
        this.fragment.pendingTransferName = null;
        this.fragment.hasChanges = false;
        this.fragment.activity.invalidateOptionsMenu();
    }

    @Override
    public void onFailure() {
        // do nothing
    }
}
