/*
 * Applies a number typed into the recurrence input dialog to the schedule fragment's end-condition
 * fields, then refreshes its end option and options menu.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.AppUtils;

import java.util.Map;

///////////////////////////////////////////////////////////////
// APPLY RECURRENCE OPTION FROM INPUT VIEW
///////////////////////////////////////////////////////////////

class RecurrenceInputCallback implements CNDialogFragmentInput.Callback {
    final ScheduleTransferDateFragment owner;
    final String key;
    final String fieldName;

    RecurrenceInputCallback(ScheduleTransferDateFragment owner, String key, String fieldName) {
        this.owner = owner;
        this.key = key;
        this.fieldName = fieldName;
    }

    @Override
    public void onSubmit(Map<String, String> values) {
        String fieldValue = values.get(key);
        // Validate.
        if (fieldValue == null || !AppUtils.isDigitsOnly(fieldValue))
            return;

        // Set value.
        if (fieldName.equalsIgnoreCase("occurrences"))
            owner.maxOccurrences = fieldValue;
        else if (fieldName.equalsIgnoreCase("years")) {
            owner.numberOfYears = fieldValue;
            owner.maxOccurrences = null; // must be nulled out!
        }

        owner.applyEndOption(fieldName);
        owner.activity.invalidateOptionsMenu();
    }

    @Override
    public void onCancel() { }

}
