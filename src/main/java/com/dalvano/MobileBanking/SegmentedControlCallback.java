/*
 * Passes the index of the chosen segment to the owning scheduled transfers fragment by calling its
 * showTransfers.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNSegmentedControl;

class SegmentedControlCallback implements CNSegmentedControl.Callback {

  final ScheduledTransfersFragment owner;

  SegmentedControlCallback(ScheduledTransfersFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onSegmentSelected(int selectedIndex) {
    owner.showTransfers(selectedIndex);
  }
}
