package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.BaseMobileBankingFragment;
import com.dalvano.MobileBanking.CNFragmentScheduledTransferDetails;
import com.dalvano.MobileBanking.CNFragmentScheduledTransferHistory;
import com.dalvano.MobileBanking.CNFragmentScheduledTransferUpcoming;
import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransfer;

/*
        Pager adapter that handles the three tabs of the Scheduled Transfers view:
        Details, Upcoming, and History.
*/

public class ScheduledTransferPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

    private CNFragmentScheduledTransferDetails detailsFragment;
    private CNFragmentScheduledTransferUpcoming upcomingFragment;
    private CNFragmentScheduledTransferHistory historyFragment;



    /*
            Creates the fragment for each tab from the given scheduled transfer.
    */

    public ScheduledTransferPagerAdapter(ActivityMobileBanking banking, CNScheduledTransfer scheduledTransfer) {

        // Fragments are managed by the activity's fragment manager, not by a parent fragment's
        // child manager.
        super(banking.getSupportFragmentManager());

        // Create the three fragments
        this.detailsFragment = CNFragmentScheduledTransferDetails.newInstance(scheduledTransfer);
        // All three fragments are created once, here. c only returns these instances, so each tab
        // keeps one fragment for the adapter's lifetime. The tab callbacks get the activity so
        // that messages land in that tab's container.
        this.upcomingFragment = CNFragmentScheduledTransferUpcoming.newInstance(scheduledTransfer, new UpcomingCallback(this, banking));
        this.historyFragment = CNFragmentScheduledTransferHistory.newInstance(scheduledTransfer, new HistoryCallback(this, banking));
    }



    /*
            Return a fragment for the given index (1 is Upcoming, 2 is History, any other
            index is Details).
    */

    @Override
    public BaseMobileBankingFragment getItem(int i) {

        switch (i) {

            case 1:

                return upcomingFragment;

            case 2:

                return historyFragment;

            default:

                // Index 0 and any index outside 1 and 2 give Details.
                return detailsFragment;
        }
    }



    /*
            Three tabs.
    */

    @Override
    public int getCount() {

        // Must match the indices handled in c: 0 Details, 1 Upcoming, 2 History.
        return 3;
    }
}
