/*
 * Date-selection callback for ScheduleTransferDateFragment that copies the chosen date into the
 * fragment's end date, refreshes its options menu and then updates both date pickers; time changes
 * are ignored.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDateSelectionViewHolder;

import java.util.Calendar;

class DateSelectionCallback implements ScheduleTransferDateSelectionViewHolder.Callback {
	final ScheduleTransferDateFragment owner;

	DateSelectionCallback(ScheduleTransferDateFragment owner) { this.owner = owner; }


	@Override public void onDateChanged(Calendar newDateTime) {
		// Cloning gives the fragment its own Calendar, so later changes by the caller to
		// newDateTime do not alter endDate.
		owner.endDate = (Calendar) newDateTime.clone();
		owner.endDate.set(Calendar.YEAR, newDateTime.get(Calendar.YEAR));
		owner.endDate.set(Calendar.MONTH, newDateTime.get(Calendar.MONTH));
		owner.endDate.set(Calendar.DAY_OF_MONTH, newDateTime.get(Calendar.DAY_OF_MONTH));

		// Invalidating the menu lets the options be rebuilt for the new end date before the
		// pickers are updated.
		owner.activity.invalidateOptionsMenu();
		owner.updateStartDatePicker();
		owner.updateEndDatePicker();
	}

	@Override public void onTimeChanged(Calendar newDateTime) {}
}
