/*
 * Listens to a preference row's checkbox, stores the new on/off state in the preference and asks
 * the adapter to rebuild that row's threshold editors.
 */
package com.dalvano.MobileBanking.Adapters;

import android.widget.CompoundButton;

import com.dalvano.MobileBanking.Data.Models.AlertPreference;

class AlertPreferenceToggleListener implements CompoundButton.OnCheckedChangeListener {
    final AlertPreference preference;
    final AlertPreferenceAdapter.AlertPreferenceViewHolder holder;

    final AlertPreferenceAdapter adapter;

    AlertPreferenceToggleListener(
            AlertPreferenceAdapter adapter,
            AlertPreference preference,
            AlertPreferenceAdapter.AlertPreferenceViewHolder holder)
    {
        this.adapter = adapter;
        this.preference = preference;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        preference.setActive(isChecked);
        // Rebinding right away shows or hides the threshold area in the same row without waiting
        // for the list to redraw.
        adapter.bindPreference(holder, preference);
    }
}
