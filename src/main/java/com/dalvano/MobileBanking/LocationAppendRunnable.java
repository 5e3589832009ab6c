/*
 * Appends the device's current coordinates to WebLoginFragment's url2 as latitude and longitude
 * query parameters, then loads that URL with a new WebLoginClient.
 */
package com.dalvano.MobileBanking;

import android.location.Location;

import com.dalvano.MobileBanking.Services.LocationProvider;

class LocationAppendRunnable implements Runnable {
    final LocationProvider locationProvider;
    final WebLoginFragment owner;

    @Override
    public void run() {
        Location location = locationProvider.getLocation();

        // Without a location the URL is loaded unchanged. The parameters start with an ampersand,
        // so url2 is expected to already carry a query string.
        if (location != null) {
            owner.url2 = (new StringBuilder(String.valueOf(owner.url2))).append("&latitude=").append(location.getLatitude()).toString();
            owner.url2 = (new StringBuilder(String.valueOf(owner.url2))).append("&longitude=").append(location.getLongitude()).toString();
        }

        owner.loadContent(owner.url2, owner.new WebLoginClient());
    }

    LocationAppendRunnable(WebLoginFragment webloginfragment, LocationProvider locationprovider) {
        super();
        owner = webloginfragment;
        locationProvider = locationprovider;
    }
}
