/*
 * Passes changes from the schedule-transfer frequency selector into ScheduleTransferFragment. A
 * new frequency type goes through setFrequencyType, while a new occurrence index and interval are
 * written straight into the fragment's fields. Either change refreshes the description and
 * invalidates the options menu so it is rebuilt for the new values. Expand and collapse changes
 * are ignored.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduleTransferFrequencySelectionViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScheduleFrequencyType;

class FrequencySelectionCallback implements ScheduleTransferFrequencySelectionViewHolder.Callback {
    final ScheduleTransferFragment fragment;

    @Override
    public void onFrequencyChanged(ScheduleFrequencyType frequencyType) {
        fragment.setFrequencyType(frequencyType);
        fragment.showDescription();
        fragment.activity.invalidateOptionsMenu();
    }

    @Override
    public void onOccurrenceChanged(int newIndex, String newInterval) {
        fragment.occurrenceIndex = newIndex;
        fragment.interval = newInterval;
        fragment.showDescription();
        fragment.activity.invalidateOptionsMenu();
    }

    @Override
    public void onExpandedChanged(boolean expanded) {}

    FrequencySelectionCallback(ScheduleTransferFragment scheduletransferfragment) {
        super();
        fragment = scheduletransferfragment;
    }
}
