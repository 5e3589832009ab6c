/*
 * Shows a date picker that opens on a calendar passed in through fragment arguments, and lets an
 * OnDateSelectedListener veto dates. While the user scrolls, ValidatingDatePickerDialog snaps the
 * picker back to the last allowed date; on confirm, onDateSet checks the date again and reports it
 * with displayView. defaultCalendar, selectedCalendar and the dialog's calendar are one object, so
 * every allowed scroll also moves selectedCalendar.
 */
package com.dalvano.MobileBanking.Widgets;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class DatePickerDialogFragment extends androidx.fragment.app.DialogFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * isDateAllowed is asked on every scroll and again on confirm; onDateSelected receives the
     * shared calendar after it has been updated.
     */
    public interface OnDateSelectedListener {
        boolean isDateAllowed(Calendar calendar);
        void onDateSelected(TextView dateView, Calendar calendar);
    }

    private TextView displayView;
    private Calendar defaultCalendar;
    private Calendar selectedCalendar;
    private OnDateSelectedListener dateSelectedListener;

    @Override
    public Dialog onCreateDialog(Bundle bundle) {

        Bundle args = getArguments();
        if (args != null) {
            defaultCalendar = (Calendar)args.getSerializable("DefaultCalendar");
        }

        // Same fallback as newInstance, for a fragment created without arguments: today, with
        // hour, minute and millisecond zeroed.
        if (defaultCalendar == null) {
            defaultCalendar = Calendar.getInstance(Locale.getDefault());
            defaultCalendar.set(Calendar.HOUR_OF_DAY, 0);
            defaultCalendar.set(Calendar.MINUTE, 0);
            defaultCalendar.set(Calendar.MILLISECOND, 0);
        }

        selectedCalendar = defaultCalendar;
        return new ValidatingDatePickerDialog(getActivity(), this, defaultCalendar);

    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

        Calendar chosenDate = Calendar.getInstance(Locale.getDefault());
        chosenDate.set(year, month, dayOfMonth);

        // With no listener set, a confirmed date is dropped; a disallowed date is ignored the same
        // way.
        if (dateSelectedListener != null && dateSelectedListener.isDateAllowed(chosenDate)) {
            selectedCalendar.set(year, month, dayOfMonth);
            dateSelectedListener.onDateSelected(displayView, selectedCalendar);
        }

    }

    /**
     * Stores the start date as a serializable argument so it survives fragment recreation; a null
     * date becomes today with hour, minute and millisecond zeroed.
     */
    public static DatePickerDialogFragment
    newInstance(Calendar defaultCalendar) {

        DatePickerDialogFragment fragment = new DatePickerDialogFragment();

        Calendar calendar = defaultCalendar;
        if (calendar == null) {
            calendar = Calendar.getInstance(Locale.getDefault());
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.MILLISECOND, 0);
        }

        Bundle args = new Bundle();
        args.putSerializable("DefaultCalendar", calendar);
        fragment.setArguments(args);

        return fragment;

    }

    public final void setOnDateSelectedListener(OnDateSelectedListener listener) {
        dateSelectedListener = listener;
    }

    public class ValidatingDatePickerDialog extends DatePickerDialog {

        private Calendar calendar;

        public ValidatingDatePickerDialog(Context context, OnDateSetListener callback, Calendar calendar) {
            super(context, callback, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
            this.calendar = calendar;
        }

        @Override
        public void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {

            super.onDateChanged(view, year, month, dayOfMonth);

            Calendar chosenDate = Calendar.getInstance(Locale.getDefault());
            chosenDate.set(year, month, dayOfMonth);

            // A rejected date resets the picker to the last allowed one held in calendar. For
            // example, scrolling from 5 March to a disallowed 6 March puts it back on 5 March.
            // init registers this dialog again, so later changes are still checked.
            if (dateSelectedListener != null && !dateSelectedListener.isDateAllowed(chosenDate)) {
                view.init(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE),
                        this);
            } else {
                // Only allowed dates are remembered, which is why the reset above returns to the
                // previous valid choice.
                calendar.set(year, month, dayOfMonth);
            }

        }

    }

}
