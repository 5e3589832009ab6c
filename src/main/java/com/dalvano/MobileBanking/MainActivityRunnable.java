/*
 * When run, navigates the activity to NavigationState's pending fragment, reading both it and the
 * back-stack flag at run time rather than at construction.
 */
package com.dalvano.MobileBanking;

class MainActivityRunnable implements Runnable {

    final ActivityMobileBanking activity;

    MainActivityRunnable(ActivityMobileBanking activitymobilebanking) {
        activity = activitymobilebanking;
    }

    @Override
    public void run() {
        activity.navigateToFragment(NavigationState.pendingFragment, activity.addToBackStack);
    }
}
