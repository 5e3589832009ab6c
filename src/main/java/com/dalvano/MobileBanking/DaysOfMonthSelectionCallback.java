/*
 * Adapter callback that forwards day selections to the dialog's callback, when one is set, adding
 * one to the adapter's day value, so 0 is reported as day 1.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.DaysOfMonthSelectorAdapter;

class DaysOfMonthSelectionCallback implements DaysOfMonthSelectorAdapter.Callback {

    final CNDialogFragmentDaysOfMonthSelection app;

    DaysOfMonthSelectionCallback(CNDialogFragmentDaysOfMonthSelection cndialogfragmentdaysofmonthselection) {
        app = cndialogfragmentdaysofmonthselection;
    }

    @Override
    public void onDaySelected(int day, boolean isSelected) {
        if (app.callback != null) {
            app.callback.onDaySelected(day + 1, isSelected);
        }
    }
}
