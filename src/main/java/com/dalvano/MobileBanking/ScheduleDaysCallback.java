/*
 * Takes the day-of-week selection from the view holder and stores it on the owning transfer
 * fragment. It then refreshes the fragment's description and invalidates the options menu, so the
 * menu is rebuilt for the new selection.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDaysOfWeekSelectionViewHolder;

import java.util.LinkedHashMap;

class ScheduleDaysCallback implements ScheduleTransferDaysOfWeekSelectionViewHolder.Callback {

  final ScheduleTransferFragment owner;

  ScheduleDaysCallback(ScheduleTransferFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onDaysChanged(LinkedHashMap<String, Boolean> selectedDays) {

    owner.daysOfWeekMask = selectedDays;

    owner.showDescription();
  
    // Invalidate the options menu.
    owner.activity.invalidateOptionsMenu();
  }
}
