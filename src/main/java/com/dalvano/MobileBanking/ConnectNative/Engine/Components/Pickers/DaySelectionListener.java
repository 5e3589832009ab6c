/*
 * Stores the weekday text picked on the day wheel in its CNNthDayOfWeekPicker and, when a callback
 * is set, reports it together with the current ordinal.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

class DaySelectionListener implements CNPicker.Callback
{
    final CNNthDayOfWeekPicker owner;

    DaySelectionListener(CNNthDayOfWeekPicker owner)
    {
        this.owner = owner;
    }

    // ------------------------------------------------------------------------------

    @Override
    public void onItemSelected(int position, String text)
    {
        owner.dayOfWeek = text;
        if (owner.callback != null)
            owner.callback.onSelected(owner.nth, owner.dayOfWeek);
    }
}
