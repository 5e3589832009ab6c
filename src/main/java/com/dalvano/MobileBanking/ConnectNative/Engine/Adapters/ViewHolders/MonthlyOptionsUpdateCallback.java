/*
 * Adapts a CNComponentLegacy callback so that accessory and content clicks alike fire
 * holder.callback.onDayOfMonthSelected. The holder's callback is looked up on each click, so one
 * assigned later still receives events; while it is null, clicks are dropped.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;

class MonthlyOptionsUpdateCallback implements CNComponentLegacy.Callback {

    // Class Globals
    final ScheduleTransferMonthlyOptionsViewHolder holder;

    MonthlyOptionsUpdateCallback(ScheduleTransferMonthlyOptionsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAccessoryClicked() {
        if (holder.callback == null) return;

        // Fire Event
        holder.callback.onDayOfMonthSelected();
    }

    @Override
    public void onContentClicked() {
        if (holder.callback == null) return;

        // Fire Event
        holder.callback.onDayOfMonthSelected();
    }
}
