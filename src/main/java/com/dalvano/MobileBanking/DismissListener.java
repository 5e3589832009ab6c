package com.dalvano.MobileBanking;

import android.content.DialogInterface;

/**
 * OK button of the account history screen's error alert: closes the alert and the progress
 * indicator.
 */
class DismissListener implements DialogInterface.OnClickListener {
    final AccountHistoryFragment fragment;

    DismissListener(AccountHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        fragment.activity.hideProgress();
    }
}
