/*
 * Appends the location provider's current latitude and longitude as query parameters to the
 * owner's url3, then passes url3 to showUrlOrError; with no location, the URL is passed unchanged.
 */
package com.dalvano.MobileBanking;

import android.location.Location;

import com.dalvano.MobileBanking.Services.LocationProvider;

class LocationUrlRunnable implements Runnable
{
    final RelevantSolutionsFragment owner;
    final LocationProvider service;

    LocationUrlRunnable(final RelevantSolutionsFragment inOwner, final LocationProvider inService)
    {
        this.owner = inOwner;
        this.service = inService;
    }

    @Override
    public void run()
    {
        Location location = service.getLocation();

        if(location != null)
            {
                // url3 is appended to in place, so each run adds another pair of parameters.
                owner.url3 += "&latitude=" + location.getLatitude();
                owner.url3 += "&longitude=" + location.getLongitude();
            }
            owner.showUrlOrError(owner.url3);
        }
    }
