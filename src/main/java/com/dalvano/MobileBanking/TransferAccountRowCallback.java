/*
 * Handles taps in a transfer account picker row for CNFragmentTransfers. The ellipsis opens an
 * account info sheet. Picking an account rebinds the holder with the chosen row and hides the
 * picker layout. It then stores the account in the from, to or fee slot by type, and recomputes
 * the fee, the amount check and the finish button state on the shared fragment.
 */
package com.dalvano.MobileBanking;

import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

import org.json.JSONObject;

class TransferAccountRowCallback implements TransferAccountRowViewHolder.Callback {
    final CNFragmentTransfers transfers;
    final TransferAccountRowViewHolder holder;
    final CNFragmentTransfers.AccountSelectionType type;
    final LinearLayout layout;

    TransferAccountRowCallback(CNFragmentTransfers fragment, TransferAccountRowViewHolder transferAccountRowViewHolder, CNFragmentTransfers.AccountSelectionType accountSelectionType, LinearLayout linearLayout) {
        this.transfers = fragment;
        this.holder = transferAccountRowViewHolder;
        this.type = accountSelectionType;
        this.layout = linearLayout;
    }

    @Override // com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder.Callback
    public void onEllipsisClicked(JSONObject account) {
        AccountInfoBottomSheet.newInstance(account).show(this.transfers.activity.getSupportFragmentManager(), "accountInfo");
    }

    @Override // com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder.Callback
    public void onAccountClicked(JSONObject selected) {
        TransferAccountRowViewHolder transferAccountRowViewHolder = this.holder;
        CNFragmentTransfers transfers = this.transfers;
        transferAccountRowViewHolder.bind(transfers.activity, transfers.buildAccountRow(this.type, selected, true), null);
        this.layout.setVisibility(8);
        // Picking a from account loads choices for the to side, and picking a to account loads the
        // from side. A fee pick reopens the from layout if no from account is set, otherwise the
        // to layout if no to account is set.
        switch (this.type) {
            case SelectFromAccount:
                transfers.activity.invalidateOptionsMenu();
                this.transfers.fromAccount = selected;
                this.transfers.fetchAccountsFor(CNFragmentTransfers.AccountSelectionType.SelectToAccount);
                break;
            case SelectToAccount:
                transfers.activity.invalidateOptionsMenu();
                this.transfers.toAccount = selected;
                this.transfers.fetchAccountsFor(CNFragmentTransfers.AccountSelectionType.SelectFromAccount);
                break;
            case SelectFeeAccount:
                this.transfers.feeAccount = selected;
                if (this.transfers.fromAccount == null) {
                    this.transfers.fromAccountLayout.setVisibility(0);
                    break;
                } else if (this.transfers.toAccount == null) {
                    this.transfers.toAccountLayout.setVisibility(0);
                    break;
                }
                break;
        }
        // When hasFee is false, any fee account is cleared so no earlier fee choice persists;
        // after every pick the finish button tracks isReadyToSubmit.
        if (!this.transfers.hasFee()) {
            this.transfers.feeAccount = null;
        } else {
            this.transfers.computeFeeAmount();
        }
        this.transfers.validateAmount();
        this.transfers.finishButton.setEnabled(this.transfers.isReadyToSubmit());
    }
}
