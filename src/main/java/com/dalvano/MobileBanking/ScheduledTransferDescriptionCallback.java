/*
 * Receives the result of describing a scheduled transfer for one row. An error message is written
 * into that row's subtitle, and completion leaves the row unchanged.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SubLabelRowViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ScheduledTransferDescriberUtility;

class ScheduledTransferDescriptionCallback implements ScheduledTransferDescriberUtility.Callback {
    final SubLabelRowViewHolder holder;
    final ScheduleTransferDateFragment fragment;

    ScheduledTransferDescriptionCallback(ScheduleTransferDateFragment scheduleTransferDateFragment, SubLabelRowViewHolder subLabelRowViewHolder) {
        this.fragment = scheduleTransferDateFragment;
        this.holder = subLabelRowViewHolder;
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(String str) {
        // The error text is shown exactly as given, replacing whatever subtitle the row had.
        this.holder.setSubtitle(str);
    }
}
