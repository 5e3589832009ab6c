package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers.CNNthDayOfWeekPicker;

/**
 * This callback receives events from the nth day of week dialog.
 *
 * @private
 */
class NthDayOfWeekCallback implements CNNthDayOfWeekPicker.Callback {

    final CNDialogFragmentNthDayOfWeekSelection owner;

    /**
     * Constructs an instance of the callback with the owning fragment.
     *
     * @private
     */
    NthDayOfWeekCallback(final CNDialogFragmentNthDayOfWeekSelection owner) {
        this.owner = owner;
    }

    /**
     * Stores the selected nth day of week.
     *
     * @private
     */
    @Override
    public void onSelected(String occurrence, String dayOfWeek) {
        // Values are stored as given, including null; nothing is validated or dismissed here.
        owner.occurrence = occurrence;
        owner.dayOfWeek = dayOfWeek;
    }

}
