package com.dalvano.MobileBanking;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Install on the maps-missing dialog opens the store page of Google Maps.
 */
class InstallMapsListener implements DialogInterface.OnClickListener {
    final LocationSearchMapFragment fragment;

    InstallMapsListener(LocationSearchMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
    }
}
