package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Services.Models.GetSavedTransfersResponse;
import com.dalvano.MobileBanking.Services.Models.StringResource;

/**
 * Applies a saved-transfers response to the fragment. An empty list goes through the callback's
 * failure path with the no-saved-transfers message instead of showing an empty list.
 */
class SavedTransfersUpdateRunnable implements Runnable
{
    final SavedTransfersFragment.LoadTransfersCallback owner;
    final GetSavedTransfersResponse response;

    SavedTransfersUpdateRunnable(SavedTransfersFragment.LoadTransfersCallback owner, GetSavedTransfersResponse response)
    {
        this.owner = owner;
        this.response = response;
    }
    /**
     * getSavedTransfers must not return null here.
     */
    public void run()
    {
        // get the list of transfers
        owner.fragment.savedTransfers = response.getSavedTransfers();

        // check if there are transfers
        if(owner.fragment.savedTransfers.size() > 0)
        {
            // dismiss the progress dialog
            owner.fragment.dismissProgress();

            // setup the list
            owner.fragment.setupList();
        }
        else
        {
            // report that there are no saved transfers
            owner.onFailure(StringResource.Transfer_SavedTransfers_NoSavedTransfers.getResourceValue());
        }
    }
}
