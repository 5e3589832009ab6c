/*
 * Relays a month pick from MonthOfYearSelectorAdapter: it stores the adapter's value in
 * holder.selectedMonth and passes it one higher to holder.callback, so 0 arrives as 1. Without a
 * callback nothing changes, not even selectedMonth.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.MonthOfYearSelectorAdapter;

class MonthOfYearSelectorCallback implements MonthOfYearSelectorAdapter.Callback {

    // Class Globals
    final ScheduleTransferMonthOfYearSelectionViewHolder holder;

    MonthOfYearSelectorCallback(ScheduleTransferMonthOfYearSelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onMonthSelected(int month, boolean isValid) {

        if (holder.callback == null) return;

        holder.selectedMonth = month;
        holder.callback.onMonthSelected(month + 1, isValid);
    }
}
