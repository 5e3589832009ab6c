/*
 * Adapts a CNComponentLegacy callback so that clicks on either the accessory or the content fire
 * holder.callback.onNthDaySelected. holder.callback is read at click time, and a click is ignored
 * while it is null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNComponentLegacy;

class MonthlyOptionsApplyCallback implements CNComponentLegacy.Callback {

    // Class Globals
    final ScheduleTransferMonthlyOptionsViewHolder holder;

    MonthlyOptionsApplyCallback(ScheduleTransferMonthlyOptionsViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onAccessoryClicked() {
        if (holder.callback == null) return;

        // Fire Event
        holder.callback.onNthDaySelected();
    }

    @Override
    public void onContentClicked() {
        if (holder.callback == null) return;

        // Fire Event
        holder.callback.onNthDaySelected();
    }
}
