/*
 * Action-sheet handler for one scheduled-transfer exception at a given list index. Option 0 marks
 * the exception to run again and saves it through
 * CNFragmentScheduledTransferUpcoming.saveException with that same index. Option 1 and any other
 * position return without changing anything.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNScheduledTransferException;

class ScheduledTransferActionCallback
    implements CNDialogFragmentActionSheet.Callback {

    final CNScheduledTransferException exception;
    final int index;
    final CNFragmentScheduledTransferUpcoming upcoming;

    @Override
    public void onOptionSelected(int position) {
        switch (position) {
            case 0:
                exception.setShouldRun(true);
                upcoming.saveException(exception, index);
                return;

            case 1:
            default:
                return;
        }
    }

    ScheduledTransferActionCallback(CNFragmentScheduledTransferUpcoming cnfragmentscheduledtransferupcoming, CNScheduledTransferException cnscheduledtransferexception, int i) {
        super();
        upcoming = cnfragmentscheduledtransferupcoming;
        exception = cnscheduledtransferexception;
        index = i;
    }
}
