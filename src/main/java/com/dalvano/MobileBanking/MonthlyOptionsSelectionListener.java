/*
 * Handles the two mutually exclusive monthly options of a scheduled transfer through state shared
 * with the parent's scheduledTransfer and the row's view holder. Choosing one option deselects the
 * other in the holder, clears the other option's schedule fields and label, then opens the
 * matching picker dialog. The callbacks handed to the dialogs receive this listener.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferMonthlyOptionsViewHolder;

class MonthlyOptionsSelectionListener
        implements ScheduleTransferMonthlyOptionsViewHolder.Callback {

    final ScheduleTransferFragment parent;
    final ScheduleTransferMonthlyOptionsViewHolder holder;

    MonthlyOptionsSelectionListener(
            ScheduleTransferFragment parent,
            ScheduleTransferMonthlyOptionsViewHolder holder) {

        this.parent = parent;
        this.holder = holder;
    }

    @Override public void onNthDaySelected() {

        holder.setDayOfMonthSelected(false);
        // Only the days-of-month are cleared here. The previous instance and the first weekday
        // stay in place and seed the dialog.
        parent.scheduledTransfer.resetScheduledEventDaysOfMonth();
        holder.setDayOfMonthText(null);
        CNDialogFragmentNthDayOfWeekSelection selection
                = CNDialogFragmentNthDayOfWeekSelection.newInstance(
                parent.activity,
                parent.scheduledTransfer.getScheduledEventInstance(),
                parent.scheduledTransfer.getScheduledEventDayOfWeekByIndex(0),
                new NthDayCallback(this));
        selection.show(parent.activity.getSupportFragmentManager(), "nthDayOfMonthSelection");
    }

    @Override public void onDayOfMonthSelected() {

        holder.setNthDaySelected(false);
        // The instance and weekday mask are cleared here, but the existing days-of-month array is
        // kept and passed to the dialog as its starting selection.
        parent.scheduledTransfer.resetScheduledEventInstance();
        parent.scheduledTransfer.resetScheduledEventDayOfWeekMask();
        holder.setNthDayText(null);
        CNDialogFragmentDaysOfMonthSelection dialog
                = CNDialogFragmentDaysOfMonthSelection.create(
                parent.activity,
                parent.selectionMode,
                parent.scheduledTransfer.getScheduledEventDaysOfMonthArray(),
                new DaysOfMonthCallback(this));
        dialog.show(parent.activity.getSupportFragmentManager(), "daysOfMonthSelection");
    }
}
