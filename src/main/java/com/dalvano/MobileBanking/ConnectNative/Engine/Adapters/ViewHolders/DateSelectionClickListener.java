/*
 * Click handler that asks the holder to show its date picker on every click, ignoring which view
 * was clicked.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

class DateSelectionClickListener implements View.OnClickListener {
    final ScheduleTransferDateSelectionViewHolder holder;

    DateSelectionClickListener(ScheduleTransferDateSelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        this.holder.showDatePicker();
    }
}
