/*
 * Spaces the items of the owning dialog's recycler view: each item gets one pixel on the left,
 * right and bottom. Only adapter position 0 also gets a top pixel, so rows below reuse the bottom
 * gap of the row above.
 */
package com.dalvano.MobileBanking;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

class DaysOfMonthSpacingDecoration extends RecyclerView.ItemDecoration {
    final CNDialogFragmentDaysOfMonthSelection owner;

    DaysOfMonthSpacingDecoration(CNDialogFragmentDaysOfMonthSelection owner) {
        this.owner = owner;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildAdapterPosition(view);

        // only the first item gets a top gap
        outRect.left = 1;
        outRect.right = 1;
        outRect.bottom = 1;
        outRect.top = pos == 0 ? 1 : 0;
    }
}
