/*
 * Edit callback that stores an amount or title typed in the editable view holder as pending values
 * on the details fragment, rebuilding the options menu only while hasChanges is false.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ScheduledTransferDetailsEditableViewHolder;

class ScheduledTransferDetailsEditCallback implements ScheduledTransferDetailsEditableViewHolder.Callback
{
    final CNFragmentScheduledTransferDetails details;

    ScheduledTransferDetailsEditCallback(CNFragmentScheduledTransferDetails details)
    {
        this.details = details;
    }

    @Override
    public void onAmountChanged(String amount)
    {
        details.pendingAmountInCents = amount;
        // Once hasChanges is true, later edits only update the pending value and no longer ask the
        // activity to rebuild the menu.
        if (!details.hasChanges) details.activity.invalidateOptionsMenu();
    }

    @Override
    public void onTitleChanged(String title)
    {
        details.pendingTransferName = title;
        if (!details.hasChanges) details.activity.invalidateOptionsMenu();
    }
}
