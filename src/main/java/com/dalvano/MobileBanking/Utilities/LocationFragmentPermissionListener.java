/*
 * Dialog button handler that requests fine location through a fragment, so the result reaches that
 * fragment, and records the request in preferences.
 */
package com.dalvano.MobileBanking.Utilities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Asks the user to grant location permissions from a {@link Fragment}.
 */
final class LocationFragmentPermissionListener implements DialogInterface.OnClickListener {

    final Fragment fragment;

    LocationFragmentPermissionListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Request code 1 matches the activity variant, and the fragment must be attached.
        fragment.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        AppPreferences.setRequestedLocationPermission(fragment.getContext(), true);
    }
}
