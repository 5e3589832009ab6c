/*
 * Keeps the scheduling fragment's startDate in step with the date and time pickers, then refreshes
 * the options menu and the end-date picker after each change. The minimum start date is recomputed
 * whenever the date changes.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDateSelectionViewHolder;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class ScheduleStartDateSelectionCallback implements ScheduleTransferDateSelectionViewHolder.Callback {
    final ScheduleTransferDateFragment host;

    ScheduleStartDateSelectionCallback(ScheduleTransferDateFragment host) {
        this.host = host;
    }

    @Override
    public void onTimeChanged(Calendar time) {
        // Time changes are ignored until a date has been chosen; only hour, minute and second are
        // copied onto the chosen date.
        if (this.host.startDate != null) {
            this.host.startDate.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            this.host.startDate.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            this.host.startDate.set(Calendar.SECOND, time.get(Calendar.SECOND));
            this.host.activity.invalidateOptionsMenu();
            this.host.updateEndDatePicker();
        }
    }

    @Override
    public void onDateChanged(Calendar date) {
        // Cloned so later time edits do not change the picker's own calendar.
        this.host.startDate = (Calendar) date.clone();
        this.host.startDate.set(Calendar.YEAR, date.get(Calendar.YEAR));
        this.host.startDate.set(Calendar.MONTH, date.get(Calendar.MONTH));
        this.host.startDate.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        this.host.activity.invalidateOptionsMenu();

        // Cloned so the host's default start time is not changed. If the chosen date is more than
        // 24 hours after the default start, the minimum drops to midnight of the default start's
        // day. For example, with a default of Monday 14:30 and a chosen Thursday, the minimum
        // becomes Monday 00:00:00; otherwise it stays at Monday 14:30.
        final Calendar defaultStart = (Calendar) this.host.getDefaultStartTime().clone();
        final long diff = date.getTimeInMillis() - defaultStart.getTimeInMillis();
        if (diff > TimeUnit.HOURS.toMillis(24)) {
            defaultStart.set(Calendar.HOUR_OF_DAY, 0);
            defaultStart.set(Calendar.MINUTE, 0);
            defaultStart.set(Calendar.SECOND, 0);
        }

        this.host.startDateHolder.setMinDate(defaultStart);
        this.host.updateEndDatePicker();
    }
}
