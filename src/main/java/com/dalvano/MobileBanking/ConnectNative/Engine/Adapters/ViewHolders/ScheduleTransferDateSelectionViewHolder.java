/*
 * Shows one schedule-transfer row with a title, a date label and an optional time label, and lets
 * the user pick a date and then a time through the material date and time picker dialogs. bind()
 * must run first: it copies the caller's Calendar into this.calendar, which every picker, bound
 * setter and label reads, and it stores the Callback. showDatePicker() opens the date dialog, and
 * onDateSet() writes the chosen day into the calendar and reports it. When showTime is set,
 * onDateSet() also refreshes the time label and opens showTimePicker(), whose result lands in
 * onTimeSet(). setMinDate() and setMaxDate() clamp the selection and limit both dialogs.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.graphics.Typeface;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.ConnectNative.Utilities.DateFormatUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.JsonUtility;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.ui.fonts.FontResolver;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jhfcu.MobileBanking.R;
import org.json.JSONObject;

public class ScheduleTransferDateSelectionViewHolder extends RecyclerView.ViewHolder implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    private static final String TAG = ScheduleTransferDateSelectionViewHolder.class.getSimpleName();

    private ActivityMobileBanking activity;
    private RelativeLayout container;
    private TextView titleText;
    private TextView dateText;
    private TextView timeText;

    private Callback callback;
    /**
     * Days offered by the date picker when non-empty; stored as given, not copied.
     */
    private Calendar[] selectableDates;
    private Typeface valueTypeface;
    private Typeface titleTypeface;

    /**
     * Working selection, a clone made in bind(); the Callback receives this same object, so later
     * picks change what a listener was handed.
     */
    private Calendar calendar;
    private Calendar minDate;
    private Calendar maxDate;

    /**
     * Set by bind(); decides whether picking a date chains into the time picker and whether
     * setSelectedDate() fills the time label.
     */
    private boolean showTime;

    /**
     * The private constructor only finds the views, so activity, which both pickers need for their
     * fragment manager, is set here.
     */
    public ScheduleTransferDateSelectionViewHolder(ActivityMobileBanking activity, ViewGroup parent, boolean attachToRoot) {
        this(LayoutInflater.from(activity).inflate(
                R.layout.cn_template_schedule_transfer_date_selection, parent, attachToRoot));
        this.activity = activity;
    }

    /**
     * Opens on the selection's current hour, minute and second; the last argument false asks for a
     * 12-hour clock.
     */
    private void showTimePicker() {
        TimePickerDialog tpd = TimePickerDialog.newInstance(this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND), false);
        // Hour step 1 and minute step 30, so the picked minutes land on :00 or :30.
        tpd.setTimeInterval(1, 30);
        // The lower time limit applies only when the selected day is minDate's day, compared by
        // year and day of year; on any later day every time is allowed. E.g. with minDate at
        // 14:30, a pick on that same day cannot be earlier than 2:30 PM.
        if(minDate != null && calendar.get(Calendar.YEAR) == minDate.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == minDate.get(Calendar.DAY_OF_YEAR)) {
            tpd.setMinTime(minDate.get(Calendar.HOUR_OF_DAY), minDate.get(Calendar.MINUTE),
                    minDate.get(Calendar.SECOND));
        }
        tpd.setAccentColor(
                ThemeUtility.parseColor(ThemeUtility.getThemeColor("primaryColor1"))
        );
        tpd.show(activity.getFragmentManager(), "timePicker");
    }

    public final void showDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance(this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
        );

        // Each bound is optional; a null bound leaves that side open.
        if(minDate != null)
            dpd.setMinDate(minDate);
        if(maxDate != null)
            dpd.setMaxDate(maxDate);

        // A NullPointerException here is logged and swallowed, so the date picker still opens,
        // just without the limit to the selectable days.
        try {
            if (selectableDates != null && selectableDates.length > 0)
                dpd.setSelectableDays(selectableDates);
        } catch (NullPointerException npe) {
            AppLogger.logErrorWithTag(TAG, npe.getMessage());
        }

        dpd.setAccentColor(
                ThemeUtility.parseColor(ThemeUtility.getThemeColor("primaryColor1"))
        );
        dpd.show(activity.getFragmentManager(), "datePicker");
    }

    /**
     * The month arrives 0-based, as Calendar expects, so it is set directly; the hour, minute and
     * second of the old selection are kept.
     */
    @Override
    public void onDateSet(DatePickerDialog dialog, int year, int month, int day) {

        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);

        // The date label uses DateFormatUtility's short-year form here, while setSelectedDate()
        // uses "MMM d, yyyy".
        dateText.setText(DateFormatUtility.formatCalendarShortYear(calendar));

        if (callback != null) {
            callback.onDateChanged(calendar);
        }

        // With showTime the listener gets onDateChanged and then onTimeChanged through the
        // onTimeSet call below, before the user has picked any time.
        if(showTime) {
            // Refresh the time label with the current time before asking for a new one
            onTimeSet(null, calendar.get(Calendar.HOUR_OF_DAY),
                    calendar.get(Calendar.MINUTE),
                    calendar.get(Calendar.SECOND));

            showTimePicker();
        }
    }

    /**
     * Clones the bound so later edits by the caller do not move it. If the selection is later than
     * the bound, it is pulled down to it. A null bound clears it. Call after bind(), which creates
     * this.calendar.
     */
    public final void setMaxDate(Calendar calendar) {
        this.maxDate = calendar != null ? (Calendar) calendar.clone() : null;
        if (maxDate != null && this.calendar.getTimeInMillis() > maxDate.getTimeInMillis()) {
            this.calendar.setTime(maxDate.getTime());
        }
    }

    /**
     * Mirror of setMaxDate: it raises the selection up to the lower bound. When the selected day is
     * the bound's day, the bound's hour, minute and second are also passed to the time picker.
     */
    public final void setMinDate(Calendar calendar) {
        this.minDate = (Calendar) calendar.clone();
        if (this.calendar.getTimeInMillis() < minDate.getTimeInMillis()) {
            this.calendar.setTime(minDate.getTime());
        }
    }

    private ScheduleTransferDateSelectionViewHolder(View view) {
        super(view);

        container = (RelativeLayout)view.findViewById(R.id.ScheduleTransferDateSelection);
        titleText = (TextView)view.findViewById(R.id.ScheduleTransferDateSelection_Title);
        dateText = (TextView)view.findViewById(R.id.ScheduleTransferDateSelection_Date);
        timeText = (TextView)view.findViewById(R.id.ScheduleTransferDateSelection_Time);
    }

    public final void setTimeText(String timeText) {
        this.timeText.setText(timeText);
    }

    /**
     * Also called directly from onDateSet() with a null dialog, which the body never reads.
     * Example: 14:05 formats as "2:05 PM" in an English locale.
     */
    @Override
    public void onTimeSet(TimePickerDialog view, int hourOfDay, int minute, int second) {
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, second);

        SimpleDateFormat sdf = new SimpleDateFormat("h:mm a", Locale.getDefault());
        timeText.setText(sdf.format(calendar.getTime()));

        if(callback != null) {
            callback.onTimeChanged(calendar);
        }
    }

    /**
     * Same as the five-argument bind() with no click listener, so taps use this holder's own
     * listeners.
     */
    public final void bind(JSONObject component,
                           Calendar calendar,
                           boolean showTime,
                           final Callback callback)
    {
        bind(component, calendar, showTime, callback, null);
    }

    public final void bind(JSONObject component,
                           Calendar calendar,
                           boolean showTime,
                           final Callback callback,
                           View.OnClickListener clickListener)
    {
        // Cloned so picker edits never change the caller's Calendar.
        this.calendar = (Calendar) calendar.clone();

        this.callback = callback;
        this.showTime = showTime;

        String styleKey = JsonUtility.getString(component, "styleKey");

        JSONObject styles = component.optJSONObject("styles");

        JSONObject localStyle = ThemeUtility.getStyle(styleKey, styles);

        // Typefaces are resolved only on the first bind; a later bind with another fontFamily
        // keeps the first ones.
        if (valueTypeface == null){
            String fontFamily = localStyle.optString("fontFamily");
            valueTypeface = FontResolver.getTypeface(activity, fontFamily, null);
        }

        if (titleTypeface == null){
            String fontFamily = localStyle.optString("fontFamily");
            titleTypeface = FontResolver.getTypeface(activity, fontFamily, "semi-bold");
        }

        String backgroundColor = JsonUtility.getFragmentString(localStyle, "backgroundColor");

        container.setBackgroundColor(ThemeUtility.parseColor(backgroundColor));

        // A given listener replaces the default one on the container, and dateText then gets no
        // listener of its own.
        if (clickListener != null) {
            container.setOnClickListener(clickListener);
        } else {
            container.setOnClickListener(new DateSelectionClickListener(this));
        }

        int titleTextColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(localStyle, "title"));
        int subtitleTextColor = ThemeUtility.parseColor(JsonUtility.getFragmentString(localStyle, "subtitle"));

        titleText.setText(component.optString("title"));
        titleText.setTypeface(titleTypeface);
        titleText.setTextColor(titleTextColor);

        dateText.setTypeface(valueTypeface);
        dateText.setTextColor(subtitleTextColor);

        if (clickListener == null) {
            dateText.setOnClickListener(new DateSelectionRowClickListener(this));
        }

        timeText.setTypeface(valueTypeface);
        timeText.setTextColor(subtitleTextColor);
    }

    public final void setSelectableDates(Calendar[] selectableDates) {
        this.selectableDates = selectableDates;
    }

    /**
     * Only sets the labels from date; this.calendar and the pickers' starting values stay as they
     * were. With showTime off the time label is cleared.
     */
    public final void setSelectedDate(Calendar date) {
        SimpleDateFormat formatter = new SimpleDateFormat("MMM d, yyyy", Locale.getDefault());
        String dateFormatted = formatter.format(date.getTime());
        dateText.setText(dateFormatted);

        if(showTime) {
            SimpleDateFormat timeFormatter = new SimpleDateFormat("h:mm a", Locale.getDefault());
            String timeFormatted = timeFormatter.format(date.getTime());
            timeText.setText(timeFormatted);
        } else {
            timeText.setText(null);
        }
    }

    public final void setDateText(String dateString) {
        dateText.setText(dateString);
    }

    /**
     * Expects container's layout params to be MarginLayoutParams, or the cast fails. Elevation 4
     * is in pixels and is set only on API 21 and up, where setElevation exists.
     */
    public final void setLayoutMargins(int left, int top, int right, int bottom, boolean elevation) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();

        params.setMargins(left, top, right, bottom);

        if(elevation && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            container.setElevation(4);
        }
    }

    /**
     * Both methods receive the holder's working Calendar itself, not a copy.
     */
    public interface Callback {
        void onDateChanged(Calendar selectedDate);
        void onTimeChanged(Calendar selectedTime);
    }
}
