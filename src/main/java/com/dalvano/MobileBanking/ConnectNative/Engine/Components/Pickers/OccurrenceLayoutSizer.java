/*
 * Runs when posted on the occurrence row. Sets the title and value columns to the row's measured
 * height and both labels to the occurrence wheel's centre text height, so each label's dividers
 * sit that far apart. It then sets both label backgrounds to color 0.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers;

class OccurrenceLayoutSizer implements Runnable
{
    final CNOccurrencePicker owner;

    OccurrenceLayoutSizer(CNOccurrencePicker owner)
    {
        this.owner = owner;
    }

    // ------------------------------------------------------------------------------

    @Override
    public void run()
    {
        // match the label columns to the measured row and the picker's center line
        int height = owner.container.getMeasuredHeight();
        int centerTextHeight = owner.occurrencePicker.getCenterTextHeight();
        owner.titleLayout.getLayoutParams().height = height;
        owner.titleLabel.getLayoutParams().height = centerTextHeight;
        owner.titleLabel.setBackgroundColor(0);
        owner.valueLayout.getLayoutParams().height = height;
        owner.valueLabel.getLayoutParams().height = centerTextHeight;
        owner.valueLabel.setBackgroundColor(0);
    }
}
