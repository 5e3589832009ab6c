package com.dalvano.MobileBanking;

/**
 * Stores the picked nth weekday (e.g. "first Monday") in the scheduled transfer and shows it in
 * the monthly options row.
 */
class NthDayCallback implements CNDialogFragmentNthDayOfWeekSelection.Callback {
    final MonthlyOptionsSelectionListener listener;

    NthDayCallback(MonthlyOptionsSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSelected(String occurrence, String dayOfWeek) {
        ScheduleTransferFragment parent = listener.parent;
        parent.scheduledTransfer.setScheduledEventInstance(occurrence);
        parent.scheduledTransfer.setScheduledEventDayOfWeekMask(dayOfWeek);
        String text = parent.scheduledTransfer.getScheduledEventNthDayOfWeekString();
        listener.holder.setNthDaySelected(!text.isEmpty());
        listener.holder.setNthDayText(text);
        parent.showDescription();
        parent.activity.invalidateOptionsMenu();
    }
}
