/*
 * Dialog button handler that starts the runtime fine-location permission request from an activity
 * and records in preferences that it was asked.
 */
package com.dalvano.MobileBanking.Utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user to grant location permissions from an {@link Activity}.
 */
final class LocationActivityPermissionListener implements DialogInterface.OnClickListener {

    final Context context;

    LocationActivityPermissionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The context must be an Activity; request code 1 separates location results from camera
        // results, which use 0.
        ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, 1);
        AppPreferences.setRequestedLocationPermission(context, true);
    }
}
