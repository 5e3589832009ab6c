/*
 * Runnable that removes the background drawable from the activity's content frame when it runs.
 */
package com.dalvano.MobileBanking;

class ClearBackgroundRunnable implements Runnable {
    final ActivityMobileBanking activity;

    ClearBackgroundRunnable(ActivityMobileBanking activityMobileBanking) {
        this.activity = activityMobileBanking;
    }

    @Override
    public void run() {
        this.activity.contentFrame.setBackground(null);
    }
}
