/*
 * Dialog button handler that starts the runtime camera permission request from an activity and
 * records in preferences that it was asked.
 */
package com.dalvano.MobileBanking.Utilities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

/**
 * Asks the user to grant camera permissions from an {@link Activity}.
 */
final class CameraActivityPermissionListener implements DialogInterface.OnClickListener {

    final Context context;

    CameraActivityPermissionListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // The context must be an Activity or the cast fails; request code 0 is the code the
        // activity's result callback receives.
        ActivityCompat.requestPermissions((Activity) context, new String[] { Manifest.permission.CAMERA }, 0);
        AppPreferences.setRequestedCameraPermission(context, true);
    }
}
