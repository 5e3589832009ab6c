/*
 * Connects a CNComponentLegacy label to the days-of-week holder. A click on either the accessory
 * or the content calls toggleDay with the label and day text captured at construction, so each
 * label needs its own instance.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNTextLabel;

class DaysOfWeekCallback implements CNComponentLegacy.Callback {
    final ScheduleTransferDaysOfWeekSelectionViewHolder holder;
    final CNTextLabel label;
    final String text;

    DaysOfWeekCallback(ScheduleTransferDaysOfWeekSelectionViewHolder holder, CNTextLabel label, String text) {
        this.holder = holder;
        this.label = label;
        this.text = text;
    }

    @Override
    public void onAccessoryClicked() {
        this.holder.toggleDay(this.label, this.text);
    }

    @Override
    public void onContentClicked() {
        this.holder.toggleDay(this.label, this.text);
    }
}
