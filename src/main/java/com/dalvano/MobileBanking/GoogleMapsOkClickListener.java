package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK on the "Google Maps is not installed" dialog opens the store page of Google Maps.
 */
class GoogleMapsOkClickListener implements DialogInterface.OnClickListener {

    final CNFragmentMap fragment;

    GoogleMapsOkClickListener(CNFragmentMap fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.apps.maps")));
    }
}
