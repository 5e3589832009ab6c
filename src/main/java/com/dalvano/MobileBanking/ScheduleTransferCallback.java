/*
 * Row click handler for scheduled-transfer account selection: a click on the row body or on its
 * accessory both apply the chosen account identifiers, then the account objects, then pop back to
 * the entry tagged ScheduleTransferTag.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.SubLabelRowViewHolder;

class ScheduleTransferCallback implements SubLabelRowViewHolder.Callback {

    final ScheduledTransferAccountSelectionFragment fragment;

    ScheduleTransferCallback(ScheduledTransferAccountSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onContentClicked() {
        fragment.applyAccountIdentifiers();
        fragment.applyAccountObjects();
        fragment.popBackStackTo("ScheduleTransferTag");
    }

    @Override
    public void onAccessoryClicked() {
        fragment.applyAccountIdentifiers();
        fragment.applyAccountObjects();
        fragment.popBackStackTo("ScheduleTransferTag");
    }
}
