/*
 * Runnable that hides the progress indicator on the owning fragment's activity when it runs.
 */
package com.dalvano.MobileBanking;

class ProgressDismissRunnable implements Runnable
{
    final ResponsiveScreenFragment owner;

    ProgressDismissRunnable(ResponsiveScreenFragment owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        // dismiss the progress dialog
        owner.activity.hideProgress();
    }
}
