/*
 * Row-level click handler with the same effect as DateSelectionClickListener: any click on its
 * view opens the holder's date picker.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class DateSelectionRowClickListener implements View.OnClickListener {
    final ScheduleTransferDateSelectionViewHolder holder;

    DateSelectionRowClickListener(ScheduleTransferDateSelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.showDatePicker();
    }
}
