/*
 * Shows a message on the Upcoming tab of the scheduled transfer screen by replacing whatever
 * fragment occupies the Upcoming container with an ErrorFragment built from that message. The
 * activity supplies the fragment manager that runs the transaction.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNFragmentScheduledTransferUpcoming;
import com.dalvano.MobileBanking.ErrorFragment;

import org.jhfcu.MobileBanking.R;

/*
        CNFragmentScheduledTransferUpcoming.Callback implementation for the
        Scheduled Transfer pager adapter.
*/

class UpcomingCallback implements CNFragmentScheduledTransferUpcoming.Callback {

    final ScheduledTransferPagerAdapter pagerAdapter;
    final ActivityMobileBanking banking;

    UpcomingCallback(ScheduledTransferPagerAdapter pagerAdapter, ActivityMobileBanking banking) {

        this.pagerAdapter = pagerAdapter;
        this.banking = banking;
    }



    /*
            Replace the Upcoming tab's content with a message fragment.
    */

    @Override
    public void showMessage(String message) {

        FragmentTransaction transaction = banking.getSupportFragmentManager().beginTransaction();

        // replace removes any fragment currently in the ScheduledTransfer_Upcoming container
        // before adding the message fragment, so repeated calls never stack messages.
        transaction.replace(R.id.ScheduledTransfer_Upcoming, ErrorFragment.newInstance(message, null));
        // commit schedules the transaction to run later on the main thread rather than running it
        // immediately.
        transaction.commit();
    }
}
