/*
 * Date picker listener for one time control: it asks the controls fragment whether each date is
 * within range for that control, and on selection passes the date and the control on to the time
 * picker.
 */
package com.dalvano.MobileBanking;

import android.widget.TextView;

import com.dalvano.MobileBanking.Widgets.DatePickerDialogFragment;

import java.util.Calendar;

class TimeControlDateSelectedListener implements DatePickerDialogFragment.OnDateSelectedListener
{
    final FragmentCardControlTimeControls controls;
    final FragmentCardControlTimeControls.TimeControl control;

    TimeControlDateSelectedListener(FragmentCardControlTimeControls controls, FragmentCardControlTimeControls.TimeControl control)
    {
        this.controls = controls;
        this.control = control;
    }

    @Override
    public boolean isDateAllowed(Calendar date)
    {
        return controls.isWithinRange(date, control);
    }

    @Override
    public void onDateSelected(TextView view, Calendar date)
    {
        controls.showTimePicker(date, control);
    }
}
