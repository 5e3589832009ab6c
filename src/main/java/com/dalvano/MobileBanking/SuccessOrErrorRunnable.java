/*
 * When run, shows the scheduled-transfer receipt through the callback's outer fragment if success
 * is true, otherwise calls the callback's onFailure with a null message.
 */
package com.dalvano.MobileBanking;

/**
 * Shows a success or error message based on the result value.
 */
class SuccessOrErrorRunnable implements Runnable {

    final ScheduledTransferAccountSelectionFragment.BooleanRequestCallback callback;
    final Boolean success;


    SuccessOrErrorRunnable(ScheduledTransferAccountSelectionFragment.BooleanRequestCallback callback, Boolean success) {
        this.callback = callback;
        this.success = success;
    }


    @Override
    public void run() {
        if (success)
            callback.outer.showReceipt();
        else
            callback.onFailure(null);
    }

}
