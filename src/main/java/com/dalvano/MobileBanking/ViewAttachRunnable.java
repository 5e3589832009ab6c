/*
 * Runnable that asks the activity's drawer layout to close the drawer identified by the stored
 * view.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ViewAttachRunnable implements Runnable {
    final ActivityMobileBanking activity;
    final View view;

    ViewAttachRunnable(ActivityMobileBanking activityMobileBanking, View view) {
        this.activity = activityMobileBanking;
        this.view = view;
    }

    @Override
    public void run() {
        this.activity.drawerLayout.closeDrawer(this.view);
    }
}
