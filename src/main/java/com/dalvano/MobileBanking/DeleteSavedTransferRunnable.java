/*
 * Applies a saved-transfer delete result to the fragment reached through the callback owner: on
 * success it removes the owner's transfer, refreshes the adapter and leaves the screen once no
 * transfers remain; otherwise it calls the owner's onFailure.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.DeleteSavedTransferResponse;

class DeleteSavedTransferRunnable implements Runnable
{
    final SavedTransfersFragment.DeleteTransferCallback owner;
    final DeleteSavedTransferResponse response;

    DeleteSavedTransferRunnable(SavedTransfersFragment.DeleteTransferCallback owner, DeleteSavedTransferResponse response)
    {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run()
    {
        // response must be non-null, since isSuccess is called on it directly.
        if (response.isSuccess())
        {
            owner.fragment.dismissProgress();
            owner.fragment.savedTransfers.remove(owner.transfer);
            owner.fragment.adapter.notifyDataSetChanged();

            if (owner.fragment.savedTransfers.size() <= 0)
            {
                // Navigate back to the previous screen.
                owner.fragment.navigateBack(false);
            }
        }
        else owner.onFailure(null);
    }
}
