/*
 * A long press logs the user out of the activity with no message, and returning true marks the
 * press as handled.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class ActivityLongClickListener implements View.OnLongClickListener {
    final ActivityMobileBanking activity;

    ActivityLongClickListener(ActivityMobileBanking activity){
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        this.activity.logoutWithMessage((String) null);
        return true;
    }
}
