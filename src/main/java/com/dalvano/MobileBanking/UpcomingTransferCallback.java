/*
 * Sends a tapped exception in the upcoming scheduled-transfers list to a dialog on the owning
 * fragment, passing the exception and its group position along unchanged.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ScheduledTransfersUpcomingAdapter;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;

class UpcomingTransferCallback implements ScheduledTransfersUpcomingAdapter.Callback
{
    final CNFragmentScheduledTransferUpcoming fragment;

    UpcomingTransferCallback(CNFragmentScheduledTransferUpcoming fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onExceptionSelected(CNScheduledTransferException exception, int groupPosition)
    {
        // An exception that still runs opens the options dialog; one whose shouldRun is false
        // opens the unskip dialog instead.
        if (exception.shouldRun())
        {
            fragment.showOptionsDialog(exception, groupPosition);
        }
        else
        {
            fragment.showUnskipDialog(exception, groupPosition);
        }
    }
}
