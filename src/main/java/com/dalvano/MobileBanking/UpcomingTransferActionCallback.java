/*
 * Action-sheet handler for an upcoming scheduled-transfer exception at a given index, offering
 * three options. Option 0 marks the exception not to run and saves it, option 1 opens the amount
 * dialog for it, and option 2 resets its modified amount and saves it. Both saves go through
 * saveException with the same index.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;

class UpcomingTransferActionCallback
    implements CNDialogFragmentActionSheet.Callback {

    final CNScheduledTransferException exception;
    final int index;
    final CNFragmentScheduledTransferUpcoming upcoming;

    @Override
    public void onOptionSelected(int position) {
        // Any position other than 0, 1 or 2 falls out of the switch and does nothing.
        switch (position) {
            case 0:
                exception.setShouldRun(false);
                upcoming.saveException(exception, index);
                return;

            case 1:
                upcoming.showAmountDialog(exception, index);
                return;

            case 2:
                exception.resetModifiedAmount();
                upcoming.saveException(exception, index);
                return;
        }
    }

    UpcomingTransferActionCallback(CNFragmentScheduledTransferUpcoming cnfragmentscheduledtransferupcoming, CNScheduledTransferException cnscheduledtransferexception, int i) {
        super();
        upcoming = cnfragmentscheduledtransferupcoming;
        exception = cnscheduledtransferexception;
        index = i;
    }
}
