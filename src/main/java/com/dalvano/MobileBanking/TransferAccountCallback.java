package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

import org.json.JSONObject;

/**
 * Header row of one account section on the transfer form: a tap opens or closes that section's
 * account list and closes the other sections; the ellipsis shows the account's details.
 */
class TransferAccountCallback implements TransferAccountRowViewHolder.Callback {
    final CNFragmentTransfers fragment;
    final LinearLayout layout;
    final CNFragmentTransfers.AccountSelectionType type;
    final TransferAccountRowViewHolder holder;

    TransferAccountCallback(CNFragmentTransfers fragment, LinearLayout layout, CNFragmentTransfers.AccountSelectionType type, TransferAccountRowViewHolder holder) {
        this.fragment = fragment;
        this.layout = layout;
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
        fragment.selectAccountRow(type, holder);
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            holder.collapse();
        } else {
            layout.setVisibility(View.VISIBLE);
            holder.expand();
        }
    }
}
