package com.dalvano.MobileBanking;

/**
 * Stores each picked or unpicked day of the month in the scheduled transfer and shows the chosen
 * days in the monthly options row.
 */
class DaysOfMonthCallback implements CNDialogFragmentDaysOfMonthSelection.Callback {
    final MonthlyOptionsSelectionListener listener;

    DaysOfMonthCallback(MonthlyOptionsSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDaySelected(int day, boolean state) {
        ScheduleTransferFragment parent = listener.parent;
        parent.scheduledTransfer.setScheduledEventDaysOfMonth(day, state);
        String text = parent.scheduledTransfer.getScheduledEventDaysOfMonthString();
        listener.holder.setDayOfMonthSelected(!text.isEmpty());
        listener.holder.setDayOfMonthText(text);
        parent.showDescription();
        parent.activity.invalidateOptionsMenu();
    }
}
