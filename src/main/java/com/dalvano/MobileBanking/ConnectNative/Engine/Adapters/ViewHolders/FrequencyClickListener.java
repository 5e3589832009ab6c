/*
 * Click handler that calls the holder's toggleFrequencyPicker on every click, regardless of which
 * view it is attached to.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class FrequencyClickListener implements View.OnClickListener {
    final ScheduleTransferFrequencySelectionViewHolder holder;

    FrequencyClickListener(ScheduleTransferFrequencySelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.toggleFrequencyPicker();
    }
}
