/*
 * On any button press, opens a new DigitalWalletSsoFragment through the activity's
 * navigateToFragment.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class ActivityDismissClickListener implements DialogInterface.OnClickListener {
    final DigitalWalletInstallDialog host;
    final ActivityMobileBanking activity;

    ActivityDismissClickListener(DigitalWalletInstallDialog host, ActivityMobileBanking activity) {
        this.host = host;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // The which argument is ignored, so every button bound here navigates the same way.
        activity.navigateToFragment(DigitalWalletSsoFragment.newInstance(), false);
    }
}
