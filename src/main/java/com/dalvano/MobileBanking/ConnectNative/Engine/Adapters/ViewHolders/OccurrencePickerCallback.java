/*
 * Receives an occurrence picker selection and hands only its index to the holder's
 * setOccurrenceIndex; the item name is ignored, so the position alone identifies the choice.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers.CNOccurrencePicker;

class OccurrencePickerCallback implements CNOccurrencePicker.Callback {
    final ScheduleTransferFrequencySelectionViewHolder holder;

    OccurrencePickerCallback(ScheduleTransferFrequencySelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onSelected(int itemIndex, String itemName) {
        this.holder.setOccurrenceIndex(itemIndex);
    }
}
