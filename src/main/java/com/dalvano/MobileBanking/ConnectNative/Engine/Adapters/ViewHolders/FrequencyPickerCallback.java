/*
 * Receives a picker selection and maps the chosen item name to a ScheduleFrequencyType via
 * getEnum. It passes that to setFrequency with a second argument of 0 and ignores the item's
 * index, so matching depends on the name alone.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Pickers.CNPicker;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.ScheduleFrequencyType;

class FrequencyPickerCallback implements CNPicker.Callback {
    final ScheduleTransferFrequencySelectionViewHolder holder;

    FrequencyPickerCallback(ScheduleTransferFrequencySelectionViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onItemSelected(int itemIndex, String itemName) {
        this.holder.setFrequency(ScheduleFrequencyType.getEnum(itemName), 0);
    }
}
