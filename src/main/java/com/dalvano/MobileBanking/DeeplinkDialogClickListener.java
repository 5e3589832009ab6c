package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.net.Uri;

import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

/**
 * Set up on the quick access prompt opens the quick access setup feature through its deep link.
 */
class DeeplinkDialogClickListener implements DialogInterface.OnClickListener {
    final SettingsFragment fragment;

    DeeplinkDialogClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FragmentNavigator.navigateToUri(fragment.activity, Uri.parse("cn://quick-access-setup"), true);
    }
}
