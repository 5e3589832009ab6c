package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

import org.json.JSONObject;

/**
 * Header row of one account section (transfer form, scheduled transfer): a tap opens or closes that
 * section's account list and closes the other sections; the ellipsis shows the account's details.
 */
abstract class AccountSectionRowCallback implements TransferAccountRowViewHolder.Callback {
    final BaseMobileBankingFragment fragment;
    final LinearLayout layout;
    final CNFragmentTransfers.AccountSelectionType type;
    final TransferAccountRowViewHolder holder;

    AccountSectionRowCallback(BaseMobileBankingFragment fragment, LinearLayout layout, CNFragmentTransfers.AccountSelectionType type, TransferAccountRowViewHolder holder) {
        this.fragment = fragment;
        this.layout = layout;
        this.type = type;
        this.holder = holder;
    }

    /** Closes the screen's other account sections. */
    abstract void closeOtherSections();

    /** Shows this section's account list. */
    abstract void showAccounts();

    @Override
    public void onEllipsisClicked(JSONObject account) {
        if (account != null) {
            AccountInfoBottomSheet.newInstance(account).show(fragment.activity.getSupportFragmentManager(), "accountInfo");
        }
    }

    @Override
    public void onAccountClicked(JSONObject account) {
        closeOtherSections();
        if (layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            holder.collapse();
        } else {
            holder.expand();
            showAccounts();
        }
    }
}
