/*
 * Receives results from the scheduled transfer describer for ScheduleTransferFragment. Completion
 * does nothing here, while an error message is handed to TransferNoticeRunnable on the UI thread.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Utilities.ScheduledTransferDescriberUtility;

class ScheduledTransferDescriberCallback implements ScheduledTransferDescriberUtility.Callback {
    final ScheduleTransferFragment owner;

    ScheduledTransferDescriberCallback(final ScheduleTransferFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(final String message) {
        this.owner.activity.runOnUiThread(new TransferNoticeRunnable(this, message));
    }
}
