/*
 * Tapping an account row in the selection dialog opens that account's history through the owning
 * summary fragment, then closes the dialog.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.view.View;

import com.dalvano.MobileBanking.Data.Models.Account;

/**
 * Handles clicks on an account item in the alert dialog.
 */
class AccountSelectClickListener implements View.OnClickListener {

    final AccountSummaryFragment owner;
    final Account account;
    final AlertDialog dialog;


    AccountSelectClickListener(AccountSummaryFragment owner, Account account, AlertDialog dialog) {
        this.owner = owner;
        this.account = account;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        // Each listener is bound to one account, so a dialog listing several accounts needs one
        // instance per row.
        owner.showFragment(HistoryFragment.newInstance(account), true);
        dialog.dismiss();
    }

}
