/*
 * Time picker callback that forwards the chosen time, together with the time control it was built
 * for, to showSelectedTime on the owning controls fragment.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Widgets.TimePickerDialogFragment;

import java.util.Calendar;

class TimeControlSelectedListener implements TimePickerDialogFragment.OnTimeSelectedListener
{
    final FragmentCardControlTimeControls controls;
    final FragmentCardControlTimeControls.TimeControl control;

    TimeControlSelectedListener(FragmentCardControlTimeControls controls, FragmentCardControlTimeControls.TimeControl control)
    {
        this.controls = controls;
        this.control = control;
    }
    @Override
    public void onTimeSelected(Calendar selectedTime)
    {
        // The Calendar is passed on unchanged, and the stored control tells the fragment which
        // time control the selection belongs to.
        controls.showSelectedTime(selectedTime, control);
    }
}
