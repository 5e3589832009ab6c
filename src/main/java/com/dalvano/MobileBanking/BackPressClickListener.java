/*
 * Dialog button handler that triggers back navigation on the activity of the map fragment it
 * holds, whichever button was clicked.
 */
package com.dalvano.MobileBanking;

import android.content.DialogInterface;

class BackPressClickListener implements DialogInterface.OnClickListener {

    final CNFragmentMap fragment;

    BackPressClickListener(final CNFragmentMap mapFragment) {
        fragment = mapFragment;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        fragment.activity.onBackPressed();
    }
}
