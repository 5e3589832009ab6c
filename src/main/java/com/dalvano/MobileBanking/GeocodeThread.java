/*
 * Reverse-geocodes a chosen map center off the UI thread, then posts ShowRegionDialogTask with the
 * resulting label, which can be null on lookup failure, back to the UI thread.
 */
package com.dalvano.MobileBanking;

import com.google.android.gms.maps.model.LatLng;

class GeocodeThread extends Thread {
    final CardControlRegionSelectFragment owner;
    final LatLng location;
    final float radius;

    GeocodeThread(CardControlRegionSelectFragment owner, LatLng location, float radius) {
        this.owner = owner;
        this.location = location;
        this.radius = radius;
    }

    @Override
    public void run() {
        // Runs on this thread because the Geocoder lookup blocks; the radius stays on this object
        // for the dialog task to read.
        String defaultName = owner.reverseGeocode(location);
        owner.activity.runOnUiThread(new ShowRegionDialogTask(this, defaultName));
    }
}
