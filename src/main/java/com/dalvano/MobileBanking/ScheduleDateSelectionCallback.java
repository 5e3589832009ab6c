/*
 * Keeps ScheduleTransferFragment.oneTimeDate in step with the picker's date and time. After each
 * date choice it updates the picker's minimum date.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferDateSelectionViewHolder;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

class ScheduleDateSelectionCallback implements ScheduleTransferDateSelectionViewHolder.Callback {
    final ScheduleTransferFragment owner;
    final Calendar startDate;
    final ScheduleTransferDateSelectionViewHolder holder;

    ScheduleDateSelectionCallback(ScheduleTransferFragment fragment, Calendar calendar, ScheduleTransferDateSelectionViewHolder holder) {
        owner = fragment;
        startDate = calendar;
        this.holder = holder;
    }

    @Override
    public void onTimeChanged(Calendar time) {
        // Time changes that arrive before any date is chosen are dropped. Milliseconds are not
        // copied.
        if (owner.oneTimeDate != null) {
            owner.oneTimeDate.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
            owner.oneTimeDate.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
            owner.oneTimeDate.set(Calendar.SECOND, time.get(Calendar.SECOND));
            owner.activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onDateChanged(Calendar date) {
        // The date is cloned so the fragment does not share the picker's Calendar object.
        owner.oneTimeDate = (Calendar) date.clone();
        owner.oneTimeDate.set(Calendar.YEAR, date.get(Calendar.YEAR));
        owner.oneTimeDate.set(Calendar.MONTH, date.get(Calendar.MONTH));
        owner.oneTimeDate.set(Calendar.DAY_OF_MONTH, date.get(Calendar.DAY_OF_MONTH));
        owner.activity.invalidateOptionsMenu();

        // Example: a startDate of Monday 10:00 and a pick of Wednesday 10:00 differ by 48 hours,
        // which is over 24, so the minimum becomes midnight. A pick of Tuesday 09:00 differs by 23
        // hours and keeps the time from defaultOneTimeDate.
        Calendar minDate = (Calendar) owner.defaultOneTimeDate().clone();
        long timeDiff = date.getTimeInMillis() - startDate.getTimeInMillis();
        if (timeDiff > TimeUnit.HOURS.toMillis(24)) {
            minDate.set(Calendar.HOUR_OF_DAY, 0);
            minDate.set(Calendar.MINUTE, 0);
            minDate.set(Calendar.SECOND, 0);
        }
        holder.setMinDate(minDate);
    }
}
