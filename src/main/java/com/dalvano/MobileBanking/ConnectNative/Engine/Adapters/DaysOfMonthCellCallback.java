/*
 * Keeps the day grid's selection count within the limit held in selectedDay of
 * DaysOfMonthSelectorAdapter, and reports each accepted selection or deselection with the cell's
 * adapter position.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.GridCellTextViewHolder;

class DaysOfMonthCellCallback implements GridCellTextViewHolder.Callback {
    final DaysOfMonthSelectorAdapter adapter;
    final GridCellTextViewHolder holder;
    DaysOfMonthCellCallback(DaysOfMonthSelectorAdapter adapter, GridCellTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSelected(boolean selected) {
        if(selected) {
            // A new day is accepted only while dayCount is below selectedDay; for example, with
            // selectedDay 2 and two days already chosen, a third tap is refused.
            if(adapter.dayCount < adapter.selectedDay) {
                adapter.dayCount++;
                adapter.callback.onDaySelected(holder.getAdapterPosition(), true);
            }
            else {
                // The refused cell is toggled back, and when a vibrator is present, a 100 ms
                // vibration signals that the limit was reached.
                holder.toggleSelection();
                if(adapter.vibrator != null) {
                    adapter.vibrator.vibrate(100);
                }

            }
        }
        else {
            // This keeps dayCount from going below zero; a deselect at zero is not reported.
            if(adapter.dayCount > 0) {
                adapter.dayCount--;
                adapter.callback.onDaySelected(holder.getAdapterPosition(), false);
            }
        }
    }
}
