/*
 * Handles taps on one account row in the scheduled transfer account picker. The ellipsis opens an
 * account info sheet. Choosing an account records it on the shared controller and hides this row's
 * list. The controller's toAccount, fromAccount and feeAccount fields are state shared with other
 * callbacks, and the fee account is kept only while the controller reports a fee amount.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.LinearLayout;

import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.TransferAccountRowViewHolder;

import org.json.JSONObject;

class AccountRowSelectionCallback implements TransferAccountRowViewHolder.Callback
{
    final LinearLayout layout;
    final ScheduledTransferAccountSelectionFragment controller;
    final TransferAccountRowViewHolder holder;
    final CNFragmentTransfers.AccountSelectionType accountType;

    AccountRowSelectionCallback(ScheduledTransferAccountSelectionFragment controller, TransferAccountRowViewHolder holder, CNFragmentTransfers.AccountSelectionType accountType, LinearLayout layout)
    {
        this.controller = controller;
        this.holder = holder;
        this.accountType = accountType;
        this.layout = layout;
    }

    @Override
    public void onEllipsisClicked(JSONObject account)
    {
        AccountInfoBottomSheet sheet = AccountInfoBottomSheet.newInstance(account);
        sheet.show(controller.activity.getSupportFragmentManager(), "accountInfo");
    }

    @Override
    public void onAccountClicked(JSONObject row)
    {
        // Rebinds the holder with the chosen row built in its selected form, so the picked account
        // is shown in place of the list that is hidden next.
        this.holder.bind(this.controller.activity, this.controller.buildAccountRow(this.accountType, row, true), null);
    
        this.layout.setVisibility(View.GONE);
    
        // Picking one side of the transfer shows progress and requests the accounts for the other
        // side. Picking a fee account instead reopens whichever of the from or to lists is still
        // unset, checking from first.
        switch(this.accountType)
        {
            case SelectToAccount:
                this.controller.activity.showProgress();
                this.controller.toAccount = row;
                this.controller.requestAccountsForType(CNFragmentTransfers.AccountSelectionType.SelectFromAccount);
                break;
            case SelectFromAccount:
                this.controller.activity.showProgress();
                this.controller.fromAccount = row;
                this.controller.requestAccountsForType(CNFragmentTransfers.AccountSelectionType.SelectToAccount);
                break;
            case SelectFeeAccount:
                this.controller.feeAccount = row;
                if (this.controller.fromAccount == null)
                    this.controller.fromAccountsLayout.setVisibility(View.VISIBLE);
                else if (this.controller.toAccount == null)
                    this.controller.toAccountsLayout.setVisibility(View.VISIBLE);
                break;
        }
    
        // Runs for every account type, so a fee account chosen earlier is dropped once no fee
        // amount applies.
        if (!this.controller.hasFeeAmount())
            this.controller.feeAccount = null;
        else
            this.controller.updateFeeAmount();
    }
}
