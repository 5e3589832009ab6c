/*
 * Runs once when posted on the ordinal and weekday row. Makes both label columns as tall as the
 * row and each label as tall as the ordinal wheel's centre text, so each label's two dividers sit
 * that height apart. It also sets the label backgrounds to color 0.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

class NthDayLayoutSizer implements Runnable
{
    final CNNthDayOfWeekPicker owner;

    NthDayLayoutSizer(CNNthDayOfWeekPicker owner)
    {
        this.owner = owner;
    }

    // ------------------------------------------------------------------------------

    @Override
    public void run()
    {
        // match the label columns to the measured row and the picker's center line
        int height = owner.container.getMeasuredHeight();
        int centerTextHeight = owner.nthPicker.getCenterTextHeight();
        owner.dayLayout.getLayoutParams().height = height;
        owner.dayLabel.getLayoutParams().height = centerTextHeight;
        owner.dayLabel.setBackgroundColor(0);
        owner.nthLayout.getLayoutParams().height = height;
        owner.nthLabel.getLayoutParams().height = centerTextHeight;
        owner.nthLabel.setBackgroundColor(0);
    }
}
