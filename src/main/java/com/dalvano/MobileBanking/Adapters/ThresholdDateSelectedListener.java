/*
 * Receives the date chosen in the picker opened by showDatePicker, stores it in the threshold as
 * text and mirrors it in the row's value view. It holds the same DateFormat that parsed the old
 * value, so the stored text keeps the format the picker reads next time.
 */
package com.dalvano.MobileBanking.Adapters;

import android.widget.TextView;

import com.dalvano.MobileBanking.Data.Models.AlertPreferenceThreshold;
import com.dalvano.MobileBanking.Widgets.DatePickerDialogFragment;

import java.text.DateFormat;
import java.util.Calendar;

class ThresholdDateSelectedListener implements DatePickerDialogFragment.OnDateSelectedListener {
    final AlertPreferenceThreshold threshold;
    final DateFormat format;
    final TextView valueView;
    final AlertPreferenceAdapter adapter;

    ThresholdDateSelectedListener(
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
    public void onDateSelected(TextView targetEditText, Calendar selectedDate)
    {
        // The model is updated first and the view is then filled from the model, so both show the
        // same formatted string.
        threshold.setValue(format.format(selectedDate.getTime()));
        valueView.setText(threshold.getValue());
    }

    @Override
    public boolean isDateAllowed(Calendar date)
    {
        // Every date is accepted; the picker applies no range limit.
        return true;
    }
}
