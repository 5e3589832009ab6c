package com.dalvano.MobileBanking;

import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

import org.json.JSONObject;

/**
 * Header row of one account section on the scheduled transfer screen: a tap opens or closes that
 * section's account list and closes the other sections; the ellipsis shows the account's details.
 */
class AccountRowClickListener implements TransferAccountRowViewHolder.Callback {
    final ScheduledTransferAccountSelectionFragment fragment;
    final LinearLayout targetView;
    final CNFragmentTransfers.AccountSelectionType type;
    final TransferAccountRowViewHolder holder;

    AccountRowClickListener(ScheduledTransferAccountSelectionFragment fragment, LinearLayout targetView, CNFragmentTransfers.AccountSelectionType type, TransferAccountRowViewHolder holder) {
        this.fragment = fragment;
        this.targetView = targetView;
        this.type = type;
        this.holder = holder;
    }

    @Override
    public void onEllipsisClicked(JSONObject account) {
        if (account != null) {
            AccountInfoBottomSheet.newInstance(account).show(fragment.activity.getSupportFragmentManager(), "accountInfo");
        }
    }

    @Override
    public void onAccountClicked(JSONObject account) {
        fragment.collapseOtherSections(type, holder);
        if (targetView.getVisibility() == View.VISIBLE) {
            targetView.setVisibility(View.GONE);
            holder.collapse();
        } else {
            holder.expand();
            // Shown after the other sections have collapsed.
            new Handler().post(new AccountRowShowRunnable(this));
        }
    }
}
