/*
 * Runs after the short delay posted by BaseMapFragment.onRequestPermissionsResult. It either
 * starts map setup and reports a grant, or reports a denial.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.pm.PackageManager;

class MapPermissionRunnable implements Runnable {
    final BaseMapFragment fragment;
    final int[] grantResults;

    MapPermissionRunnable(BaseMapFragment fragment, int[] grantResults) {
        this.fragment = fragment;
        this.grantResults = grantResults;
    }

    @Override
    public void run() {
        // An empty result array, as when the request was interrupted, counts as denied. Only the
        // first entry is checked.
        if (this.grantResults.length > 0 && this.grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            this.fragment.initMap();

            if (fragment.permissionListener != null) {
                fragment.permissionListener.onGranted();
            }
        } else {
            if (fragment.permissionListener != null) {
                fragment.permissionListener.onDenied();
            }
        }
    }
}
