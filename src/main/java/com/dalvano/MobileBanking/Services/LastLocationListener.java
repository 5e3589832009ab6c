/*
 * A success callback for a last-known-location lookup. It passes the location to
 * LocationProvider.updateLocation along with LocationProvider.instance. The single stateless
 * INSTANCE serves every lookup.
 */
package com.dalvano.MobileBanking.Services;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

final class LastLocationListener<TResult> implements OnSuccessListener<Location>
{
    public static final LastLocationListener INSTANCE = new LastLocationListener();

    @Override
    public final void onSuccess(Location location)
    {
        LocationProvider.updateLocation(LocationProvider.instance, location);
    }
}
