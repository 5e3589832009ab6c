/*
 * Forwards text edits from a labelled text field to the editable view holder's callback as amount
 * changes, passing the raw string; the field's accessory and content clicks are ignored.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabelTextField;

class ScheduledTransferDetailsInputListener implements CNLabelTextField.Callback {
    final ScheduledTransferDetailsEditableViewHolder holder;

    ScheduledTransferDetailsInputListener(final ScheduledTransferDetailsEditableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(final String newValue) {
        // When the holder has no callback the edit is dropped; the field is read fresh on every
        // change.
        if (this.holder.callback != null) {
            this.holder.callback.onAmountChanged(newValue);
        }
    }

    @Override
    public void onAccessoryClicked() {

    }

    @Override
    public void onContentClicked() {

    }

}
