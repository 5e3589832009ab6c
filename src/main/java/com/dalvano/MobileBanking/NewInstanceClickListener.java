/*
 * On click, asks the host fragment to show a new SettingsFragment and then dismisses the stored
 * dialog, so the dialog closes after the navigation starts.
 */
package com.dalvano.MobileBanking;

import android.app.AlertDialog;
import android.view.View;

class NewInstanceClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final AccountSummaryFragment host;


    NewInstanceClickListener(AccountSummaryFragment host, AlertDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        host.showFragment(SettingsFragment.newInstance(), true);
        dialog.dismiss();
    }
}
