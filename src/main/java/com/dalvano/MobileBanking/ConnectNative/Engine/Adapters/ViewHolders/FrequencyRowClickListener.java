/*
 * Click handler that calls the holder's toggleOccurrencePicker, not the frequency picker, on every
 * click of the view it is set on.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class FrequencyRowClickListener implements View.OnClickListener {
    final ScheduleTransferFrequencySelectionViewHolder holder;

    FrequencyRowClickListener(ScheduleTransferFrequencySelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.toggleOccurrencePicker();
    }
}
