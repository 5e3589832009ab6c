/*
 * Dialog fragment that picks a time of day, snapping minutes up to a fixed interval. newInstance
 * puts a starting Calendar and the interval into the arguments. onCreateDialog reads them back,
 * rounds the start minute up (moving to the next hour when it wraps) and opens a 12-hour
 * TimePickerDialog. On API 23 and later the dialog snaps each minute the user picks. onTimeSet
 * then writes the chosen hour and minute into the same Calendar and hands it to the listener.
 */
package com.dalvano.MobileBanking.Widgets;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerDialogFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener
{
    // ---------------------------------------------------------------------------------------------
    // Private Properties
    // ---------------------------------------------------------------------------------------------

    private Calendar calendar;

    /**
     * Minute step; 0 or less turns rounding off.
     */
    private int minuteInterval;

    private TimePickerDialogFragment.OnTimeSelectedListener listener;

    // ---------------------------------------------------------------------------------------------
    // Private Methods
    // ---------------------------------------------------------------------------------------------

    private int roundToInterval(int minute)
    {
        // Rounds up to the next multiple: with interval 15, 7 becomes 15, while 30 is already a
        // multiple and stays 30.
        if (this.minuteInterval > 0 && minute % this.minuteInterval != 0) {
            minute = minute + (this.minuteInterval - (minute % this.minuteInterval));
            // 50 rounds to 60 and wraps to 0 here without carrying the hour; onCreateDialog
            // detects the wrap by comparing with the input.
            minute = (minute < 60) ? minute : 0;
        }

        return minute;
    }

    // ---------------------------------------------------------------------------------------------
    // Lifecycle Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        // Read passed arguments
        Bundle arguments = this.getArguments();

        if (arguments != null) {
            // Arguments from newInstance are required, since the calendar has no other source.
            this.calendar = (Calendar) arguments.getSerializable("DefaultCalendar");
            this.minuteInterval = arguments.getInt("MinuteInterval");
        }

        // Set the default minute
        int currentMinute = this.calendar.get(Calendar.MINUTE);
        int minute = this.roundToInterval(currentMinute);

        // A rounded minute below the original means it wrapped to 0, so the hour moves on: 10:50
        // with interval 15 becomes 11:00.
        if (minute < currentMinute) {
            this.calendar.add(Calendar.HOUR_OF_DAY, 1);
        }

        // The minute is set after the hour is advanced, so the two steps together give the rounded
        // time.
        this.calendar.set(Calendar.MINUTE, minute);

        // Create a new instance of TimePickerDialog and return it
        return new MinuteIntervalTimePickerDialog(getActivity(), this, this.calendar);
    }

    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute)
    {
        // Call the listener
        if (this.listener != null) {
            // newCalendar is the same object as this.calendar, so the fragment's own calendar also
            // takes the picked time.
            Calendar newCalendar = this.calendar;

            newCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            newCalendar.set(Calendar.MINUTE, minute);

            this.listener.onTimeSelected(newCalendar);
        }

        // setHour and setMinute exist only from API 23; they set the picker back to the calendar's
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            view.setHour(this.calendar.get(Calendar.HOUR_OF_DAY));
            view.setMinute(this.calendar.get(Calendar.MINUTE));
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Public Methods
    // ---------------------------------------------------------------------------------------------

    public static TimePickerDialogFragment newInstance(int interval)
    {
        // Default start is today at midnight in the default locale's calendar, with milliseconds
        // cleared.
        Calendar defaultCalendar = Calendar.getInstance(Locale.getDefault());
        defaultCalendar.set(Calendar.HOUR_OF_DAY, 0);
        defaultCalendar.set(Calendar.MINUTE, 0);
        defaultCalendar.set(Calendar.MILLISECOND, 0);

        // Delegates so both overloads store their arguments the same way.
        return TimePickerDialogFragment.newInstance(defaultCalendar, interval);
    }

    public static TimePickerDialogFragment newInstance(Calendar calendar, int interval)
    {
        TimePickerDialogFragment fragment = new TimePickerDialogFragment();

        // A null calendar gets the same midnight default as newInstance(int).
        if (calendar == null) {
            calendar = Calendar.getInstance(Locale.getDefault());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        Bundle arguments = new Bundle();
        // Stored under the keys that onCreateDialog reads back.
        arguments.putSerializable("DefaultCalendar", calendar);
        arguments.putInt("MinuteInterval", interval);

        fragment.setArguments(arguments);

        return fragment;
    }

    public final void setOnTimeSelectedListener(TimePickerDialogFragment.OnTimeSelectedListener listener)
    {
        // The listener is not stored in the arguments, so a recreated fragment needs it set again.
        this.listener = listener;
    }

    // ---------------------------------------------------------------------------------------------
    // Nested Class: MinuteIntervalTimePickerDialog
    // ---------------------------------------------------------------------------------------------

    public class MinuteIntervalTimePickerDialog extends TimePickerDialog
    {
        public MinuteIntervalTimePickerDialog(Context context, OnTimeSetListener listener, Calendar calendar)
        {
            // false selects the 12-hour clock.
            super(context, listener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), false);
        }

        @Override
        public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
        {
            // This override does not call the parent and only snaps the minute on API 23 and
            // later; with interval 5, a picked 13 becomes 15.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                view.setMinute(TimePickerDialogFragment.this.roundToInterval(minute));
            }
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Nested Interface: OnTimeSelectedListener
    // ---------------------------------------------------------------------------------------------

    public interface OnTimeSelectedListener
    {
        /**
         * Receives the fragment's own Calendar, updated in place with the picked hour and minute.
         */
        void onTimeSelected(Calendar calendar);
    }
}
