/*
 * Runnable that sets the lock mode of the given drawer view on the activity's drawer layout, using
 * the mode value passed in the call.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ShowViewRunnable implements Runnable {

    final ActivityMobileBanking activity;

    final View view;

    ShowViewRunnable(ActivityMobileBanking activity, View view) {

        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        activity.drawerLayout.setDrawerLockMode(1, view);
    }
}
