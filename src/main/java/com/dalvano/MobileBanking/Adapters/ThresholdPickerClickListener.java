/*
 * Click handler for the first threshold's date or time field. It chooses a picker from the
 * preference's data type: DateTime opens the date picker and Time opens the time picker. Both
 * write into the first threshold's value view, and any other type makes the click do nothing.
 */
package com.dalvano.MobileBanking.Adapters;

import android.view.View;

import com.dalvano.MobileBanking.Data.Models.AlertPreferenceThreshold;
import com.dalvano.MobileBanking.Data.Types.AlertPreferenceDataType;

class ThresholdPickerClickListener implements View.OnClickListener {
    final AlertPreferenceAdapter adapter;
    final AlertPreferenceDataType type;
    final AlertPreferenceThreshold threshold;
    final AlertPreferenceAdapter.AlertPreferenceViewHolder holder;

    ThresholdPickerClickListener(
            AlertPreferenceAdapter adapter,
            AlertPreferenceDataType type,
            AlertPreferenceThreshold threshold,
            AlertPreferenceAdapter.AlertPreferenceViewHolder holder)
    {
        this.adapter = adapter;
        this.type = type;
        this.threshold = threshold;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        // Only the two picker-backed types are handled; bindPreference attaches this listener only
        // for those types, so the default branch is a no-op.
        switch (type)
        {
            case DateTime:
                adapter.showDatePicker(threshold, holder.thresholdOneDateTimeValue);
                break;
            case Time:
                adapter.showTimePicker(threshold, holder.thresholdOneDateTimeValue);
                break;
            default:
                break;
        }
    }
}
