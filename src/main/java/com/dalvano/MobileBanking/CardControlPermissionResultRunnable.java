package com.dalvano.MobileBanking;

import android.content.pm.PackageManager;

/**
 * Once location permission is granted the location controls open; a refusal leaves the screen as it is.
 */
class CardControlPermissionResultRunnable implements Runnable {
    final CardControlManagePermissionsFragment fragment;
    final int[] grantResults;

    CardControlPermissionResultRunnable(CardControlManagePermissionsFragment fragment, int[] grantResults) {
        this.fragment = fragment;
        this.grantResults = grantResults;
    }

    @Override
    public void run() {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fragment.openLocationControls();
        }
    }
}
