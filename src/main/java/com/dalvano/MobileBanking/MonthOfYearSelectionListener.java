/*
 * Updates a scheduled transfer when a month is selected or deselected. The month number is stored
 * as a string, for example 3 as "3", and then the description is redrawn and the options menu
 * rebuilt.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferMonthOfYearSelectionViewHolder;

class MonthOfYearSelectionListener implements ScheduleTransferMonthOfYearSelectionViewHolder.Callback {
    final ScheduleTransferFragment owner;

    MonthOfYearSelectionListener(ScheduleTransferFragment owner2) {
        this.owner = owner2;
    }

    @Override
    public void onMonthSelected(int monthValue, boolean selected) {
        this.owner.scheduledTransfer.setScheduledEventMonthOfYear(String.valueOf(monthValue), selected);
        this.owner.showDescription();
        this.owner.activity.invalidateOptionsMenu();
    }
}
