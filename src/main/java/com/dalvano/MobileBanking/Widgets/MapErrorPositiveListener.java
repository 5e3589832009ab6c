package com.dalvano.MobileBanking.Widgets;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * OK on the maps-missing error opens the store page of Google Maps.
 */
class MapErrorPositiveListener implements DialogInterface.OnClickListener {
    final BaseMapFragment fragment;

    MapErrorPositiveListener(BaseMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
    }
}
