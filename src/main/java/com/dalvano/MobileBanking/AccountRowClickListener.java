package com.dalvano.MobileBanking;

import android.os.Handler;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

/**
 * Header row of one account section on the scheduled transfer screen.
 */
class AccountRowClickListener extends AccountSectionRowCallback {
    AccountRowClickListener(ScheduledTransferAccountSelectionFragment fragment, LinearLayout targetView, CNFragmentTransfers.AccountSelectionType type, TransferAccountRowViewHolder holder) {
        super(fragment, targetView, type, holder);
    }

    @Override
    void closeOtherSections() {
        ((ScheduledTransferAccountSelectionFragment) fragment).collapseOtherSections(type, holder);
    }

    @Override
    void showAccounts() {
        // Shown after the other sections have collapsed.
        new Handler().post(new AccountRowShowRunnable(this));
    }
}
