/*
 * Handles a click on a transaction filter label. It paints the clicked view in the selected colour
 * and, when the row holder has a callback, reports this listener's filter type to it.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;
import android.widget.TextView;

import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TransactionFilterType;

class TransactionFilterClickListener implements View.OnClickListener {

    final TransactionFilterRowViewHolder holder;
    final int selectedColor;
    final TransactionFilterType filterType;

    TransactionFilterClickListener(TransactionFilterRowViewHolder holder,
                                   int selectedColor,
                                   TransactionFilterType filterType) {

        this.holder = holder;
        this.selectedColor = selectedColor;
        this.filterType = filterType;

    }

    @Override
    public void onClick(View v) {

        // The clicked view must be a TextView, or the cast throws ClassCastException.
        TextView textView = (TextView) v;

        // Only the clicked label is recoloured here; other labels are not changed by this
        // listener.
        textView.setTextColor(selectedColor);

        if (holder.callback != null) {
            holder.callback.onFilterSelected(filterType);
        }

    }

}
