package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds 1 px on the left and right. A 1 px bottom is added only while parent.getChildAdapterPosition(view) returns less
 * than 8.
 */
class MonthOfYearDividerDecoration extends RecyclerView.ItemDecoration {

    // Class Globals
    final ScheduleTransferMonthOfYearSelectionViewHolder holder;

    MonthOfYearDividerDecoration(ScheduleTransferMonthOfYearSelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 1;
        outRect.top = 0;
        outRect.right = 1;
        outRect.bottom = (parent.getChildAdapterPosition(view) < 8) ? 1 : 0;
    }
}
