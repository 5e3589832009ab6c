/*
 * Keeps the scheduled transfer details pager in step with a segmented control: selecting a segment
 * moves the pager to the page with the same index.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;

class DetailsPagerSegmentedControlCallback implements CNSegmentedControl.Callback {
    final ScheduledTransferDetailsFragment fragment;

    DetailsPagerSegmentedControlCallback(ScheduledTransferDetailsFragment detailsFragment) {
        fragment = detailsFragment;
    }

    @Override
    public void onSegmentSelected(int currentItem) {
        fragment.pager.setCurrentItem(currentItem);
    }
}
