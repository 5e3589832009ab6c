/*
 * Stores the ordinal picked on the ordinal wheel in its CNNthDayOfWeekPicker and, when a callback
 * is set, reports it together with the current weekday.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

class NthSelectionListener implements CNPicker.Callback
{
    final CNNthDayOfWeekPicker owner;

    NthSelectionListener(CNNthDayOfWeekPicker owner)
    {
        this.owner = owner;
    }

    // ------------------------------------------------------------------------------

    @Override
    public void onItemSelected(int position, String text)
    {
        owner.nth = text;
        if (owner.callback != null)
            owner.callback.onSelected(owner.nth, owner.dayOfWeek);
    }
}
