/*
 * Shows a message on the History tab of the scheduled transfer screen by replacing whatever
 * fragment occupies the History container with an ErrorFragment built from that message. The
 * activity supplies the fragment manager that runs the transaction.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import androidx.fragment.app.FragmentTransaction;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.CNFragmentScheduledTransferHistory;
import com.dalvano.MobileBanking.ErrorFragment;

import org.jhfcu.MobileBanking.R;

/*
        CNFragmentScheduledTransferHistory.Callback implementation for the
        Scheduled Transfer pager adapter.
*/

class HistoryCallback implements CNFragmentScheduledTransferHistory.Callback {

    final ScheduledTransferPagerAdapter pagerAdapter;
    final ActivityMobileBanking banking;

    HistoryCallback(ScheduledTransferPagerAdapter pagerAdapter, ActivityMobileBanking banking) {

        this.pagerAdapter = pagerAdapter;
        this.banking = banking;
    }



    /*
            Replace the History tab's content with a message fragment.
    */

    @Override
    public void showMessage(String message) {

        FragmentTransaction transaction = banking.getSupportFragmentManager().beginTransaction();

        // replace removes any fragment currently in the ScheduledTransfer_History container before
        // adding the message fragment, so repeated calls never stack messages.
        transaction.replace(R.id.ScheduledTransfer_History, ErrorFragment.newInstance(message, null));
        // commit schedules the transaction to run later on the main thread rather than running it
        // immediately.
        transaction.commit();
    }
}
