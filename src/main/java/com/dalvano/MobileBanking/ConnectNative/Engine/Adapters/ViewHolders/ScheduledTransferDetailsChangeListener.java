/*
 * Forwards text edits from a labelled text field to the editable view holder's callback as title
 * changes; the field's accessory and content clicks do nothing.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels.CNLabelTextField;

class ScheduledTransferDetailsChangeListener implements CNLabelTextField.Callback {
    final ScheduledTransferDetailsEditableViewHolder holder;

    ScheduledTransferDetailsChangeListener(final ScheduledTransferDetailsEditableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onTextChanged(final String newValue) {
        // The holder's callback is read again on each change and may be null, in which case the
        // edit is not reported.
        if (this.holder.callback != null) {
            this.holder.callback.onTitleChanged(newValue);
        }
    }

    @Override
    public void onAccessoryClicked() {

    }

    @Override
    public void onContentClicked() {

    }
}
