package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.GridCellTextViewHolder;

/**
 * Month grid that allows one selection: choosing a cell clears every other holder the adapter
 * keeps.
 */
class MonthOfYearCellCallback implements GridCellTextViewHolder.Callback {
    final MonthOfYearSelectorAdapter adapter;
    final GridCellTextViewHolder holder;
    MonthOfYearCellCallback(MonthOfYearSelectorAdapter adapter, GridCellTextViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }
    @Override
    public void onSelected(boolean selected) {
        if(selected) {
            // With a month already chosen, the other cells are cleared and the count reset, so
            // selectionCount is 1 after the increment. Only the new month is reported here.
            if(adapter.selectionCount >= 1) {
                for (GridCellTextViewHolder viewHolder : adapter.holders) {
                    if (viewHolder != null && viewHolder != holder) {
                        viewHolder.setUnselected();
                    }
                }

                adapter.selectionCount = 0;
            }
            adapter.selectionCount++;
            adapter.callback.onMonthSelected( holder.getAdapterPosition(), true );
        }
        else {
            // selectionCount never goes negative; a deselect at zero is not reported.
            if(adapter.selectionCount > 0) {
                adapter.selectionCount--;
                adapter.callback.onMonthSelected( holder.getAdapterPosition(), false);
            }
        }
    }
}
