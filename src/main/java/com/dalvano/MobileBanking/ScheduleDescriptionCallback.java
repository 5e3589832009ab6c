package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferPeriodDescriptionRowViewHolder;

/**
 * The start/end period row: either action applies the chosen accounts to the transfer and returns
 * to the schedule screen to edit the period.
 */
class ScheduleDescriptionCallback implements ScheduleTransferPeriodDescriptionRowViewHolder.Callback {
    final ScheduledTransferAccountSelectionFragment fragment;

    ScheduleDescriptionCallback(ScheduledTransferAccountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRowClicked() {
        onAccessoryClicked();
    }

    @Override
    public void onAccessoryClicked() {
        fragment.applyAccountIdentifiers();
        fragment.applyAccountObjects();
        fragment.popBackStackTo("ScheduleTransferTag");
    }
}
