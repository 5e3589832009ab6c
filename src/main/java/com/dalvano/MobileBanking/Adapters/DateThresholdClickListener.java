/*
 * Click handler for the second threshold's date field that opens the adapter's date picker for
 * that threshold.
 */
package com.dalvano.MobileBanking.Adapters;

import android.view.View;

import com.dalvano.MobileBanking.Data.Models.AlertPreferenceThreshold;

class DateThresholdClickListener implements View.OnClickListener {
    final AlertPreferenceThreshold threshold;
    final AlertPreferenceAdapter.AlertPreferenceViewHolder holder;
    final AlertPreferenceAdapter adapter;

    DateThresholdClickListener(
            AlertPreferenceAdapter adapter,
            AlertPreferenceThreshold threshold,
            AlertPreferenceAdapter.AlertPreferenceViewHolder holder)
    {
        this.adapter = adapter;
        this.threshold = threshold;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        // The result is written both to the threshold and to the second threshold's value view
        // held by the row.
        adapter.showDatePicker(threshold, holder.thresholdTwoDateTimeValue);
    }
}
