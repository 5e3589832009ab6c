/*
 * Receives the time chosen in the picker opened by showTimePicker, stores it in the threshold as
 * text in the same format used to parse the previous value, and shows it in the row's value view.
 */
package com.dalvano.MobileBanking.Adapters;

import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.AlertPreferenceThreshold;
import com.dalvano.MobileBanking.Widgets.TimePickerDialogFragment;

import java.text.DateFormat;
import java.util.Calendar;

class ThresholdTimeSelectedListener implements TimePickerDialogFragment.OnTimeSelectedListener {
    final AlertPreferenceThreshold threshold;
    final DateFormat format;
    final TextView valueView;
    final AlertPreferenceAdapter adapter;

    ThresholdTimeSelectedListener(
            AlertPreferenceAdapter adapter,
            AlertPreferenceThreshold threshold,
            DateFormat format,
            TextView valueView)
    {
        this.adapter = adapter;
        this.threshold = threshold;
        this.format = format;
        this.valueView = valueView;
    }

    @Override
    public void onTimeSelected(Calendar selectedTime)
    {
        // Only the time fields of the calendar affect the formatted result, so the date part of
        // selectedTime does not matter.
        threshold.setValue(format.format(selectedTime.getTime()));
        valueView.setText(threshold.getValue());
    }
}
