package com.dalvano.MobileBanking.Widgets;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

/**
 * OK (or Install) on a maps-missing dialog opens the store page of Google Maps.
 */
public class MapErrorPositiveListener implements DialogInterface.OnClickListener {
    final Fragment fragment;

    public MapErrorPositiveListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps")));
    }
}
