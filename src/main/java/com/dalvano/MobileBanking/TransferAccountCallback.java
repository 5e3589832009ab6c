/*
 * Adapts AccountSectionRowCallback for CNFragmentTransfers: closing the other sections hands this
 * row's selection type and view holder to the fragment, and showing accounts makes the section's
 * layout visible.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

/**
 * Header row of one account section on the transfer form.
 */
class TransferAccountCallback extends AccountSectionRowCallback {
    TransferAccountCallback(CNFragmentTransfers fragment, LinearLayout layout, CNFragmentTransfers.AccountSelectionType type, TransferAccountRowViewHolder holder) {
        super(fragment, layout, type, holder);
    }

    @Override
    void closeOtherSections() {
        ((CNFragmentTransfers) fragment).selectAccountRow(type, holder);
    }

    @Override
    void showAccounts() {
        // The list appears at once, with no animation.
        layout.setVisibility(View.VISIBLE);
    }
}
