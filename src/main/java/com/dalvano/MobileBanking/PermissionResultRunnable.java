/*
 * Opens the near-me view only if the first grant result is 0, which is
 * PackageManager.PERMISSION_GRANTED; empty results do nothing.
 */
package com.dalvano.MobileBanking;

class PermissionResultRunnable implements Runnable {
    final FragmentCardlytics fragment;
    final int[] grantResults;

    PermissionResultRunnable(FragmentCardlytics fragmentCardlytics, int[] grantResults2) {
        this.fragment = fragmentCardlytics;
        this.grantResults = grantResults2;
    }

    @Override
    public void run() {
        int[] results = this.grantResults;
        if (results.length > 0 && results[0] == 0) {
            this.fragment.openNearMe();
        }
    }
}
