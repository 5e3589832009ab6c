/*
 * Dialog button handler that requests the camera permission through a fragment, so the result
 * reaches that fragment, and records the request in preferences.
 */
package com.dalvano.MobileBanking.Utilities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Asks the user to grant camera permissions from a {@link Fragment}.
 */
final class CameraFragmentPermissionListener implements DialogInterface.OnClickListener {

    final Fragment fragment;

    CameraFragmentPermissionListener(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Uses request code 0, as the activity variant does, and the fragment must be attached.
        fragment.requestPermissions(new String[] { Manifest.permission.CAMERA }, 0);
        AppPreferences.setRequestedCameraPermission(fragment.getContext(), true);
    }
}
