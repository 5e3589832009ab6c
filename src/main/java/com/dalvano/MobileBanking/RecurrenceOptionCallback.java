/*
 * Action-sheet callback that sets how a scheduled transfer's recurrence ends.
 */
package com.dalvano.MobileBanking;

class RecurrenceOptionCallback implements CNDialogFragmentActionSheet.Callback {

    final ScheduleTransferDateFragment fragment;

    RecurrenceOptionCallback(ScheduleTransferDateFragment scheduletransferdatefragment) {
        fragment = scheduletransferdatefragment;
    }

    @Override
    public void onOptionSelected(int i) {


        // Options 0 and 1 prompt for a count of years or occurrences, and 2 opens the end-date
        // picker. Option 3 means it never ends; only it clears maxOccurrences and refreshes the
        // options menu, and other indexes do nothing.
        switch (i) {
            case 0:
                fragment.neverEnds = false;
                fragment.promptForCount("years");
                break;

            case 1:
                fragment.neverEnds = false;
                fragment.promptForCount("occurrences");
                break;

            case 2:
                fragment.neverEnds = false;
                fragment.endDateHolder.showDatePicker();
                break;

            case 3:
                fragment.neverEnds = true;
                fragment.maxOccurrences = null;
                fragment.applyEndOption("never");
                fragment.activity.invalidateOptionsMenu();
                break;
        }

    }
}
