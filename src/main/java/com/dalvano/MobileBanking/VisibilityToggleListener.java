/*
 * Click listener that toggles the activity's developer navigation: it is shown only when GONE and
 * hidden otherwise, including when INVISIBLE.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class VisibilityToggleListener implements View.OnClickListener {
    final ActivityMobileBanking activity;

    VisibilityToggleListener(ActivityMobileBanking owner) {
        activity = owner;
    }

    @Override
    public void onClick(View v) {
        if (activity.developerNavigation.getVisibility() == View.GONE) {
            activity.showDeveloperMenu();
        }
        else {
            activity.hideDeveloperMenu();
        }
    }
}
