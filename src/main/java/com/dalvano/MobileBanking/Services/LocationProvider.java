/*
 * Shares one application-wide instance that caches a Location and serves it three ways.
 * getLastLocation returns the cache as is, getLocation first refreshes it from last-known
 * readings, and requestLocation queues a Callback until a location arrives. LocationManager
 * updates and updateLocation both feed onLocationChanged, which drains the queue. It then either
 * broadcasts the location or unregisters, depending on the flag that startLocationUpdates and
 * stopLocationUpdates set.
 */
package com.dalvano.MobileBanking.Services;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.dalvano.MobileBanking.Services.Receivers.CardControlMyLocationReceiver;
import com.dalvano.MobileBanking.Utilities.AppLogger;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;

/**
 * Keeps the device's latest location. The fused last location (through LastLocationListener) and
 * the LocationManager providers both feed it. From startLocationUpdates until
 * stopLocationUpdates, every new location is also handed to CardControlMyLocationReceiver under
 * "GPSLocation".
 */
@SuppressLint("MissingPermission")
public class LocationProvider implements LocationListener
{
    public interface Callback
    {
        /**
         * The returned value is ignored by this class.
         */
        Object invoke(Location location);
    }

    static LocationProvider instance;

    /**
     * Only the application context is kept, so the long-lived instance holds no Activity.
     */
    private final Context context;
    /**
     * Callbacks waiting for a first location; every onLocationChanged empties it.
     */
    private final ArrayList<Callback> callbacks = new ArrayList<>();
    private Location location;
    /**
     * True between startLocationUpdates and stopLocationUpdates. It decides whether
     * onLocationChanged broadcasts or removes the registration.
     */
    private boolean updatesCardControl;

    private LocationProvider(Context context)
    {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so concurrent first calls create a single instance. The cache is filled only at
     * creation and only if permission is already granted; a later grant takes effect only through
     * getLocation.
     */
    public static synchronized LocationProvider getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new LocationProvider(context);
            instance.readLastLocation();
        }
        return instance;
    }

    public static boolean isLocationEnabled(Context context)
    {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either GPS or network is enabled, and false when no LocationManager is
        // available.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /**
     * Leaves updatesCardControl as it is, so while it is false the first location that arrives
     * removes the registration again.
     */
    public static void requestUpdates(Activity activity)
    {
        getInstance(activity).startUpdates();
    }

    public static void startLocationUpdates(Context context)
    {
        LocationProvider provider = getInstance(context);
        provider.updatesCardControl = true;
        provider.startUpdates();
    }

    public static void stopLocationUpdates(Context context)
    {
        LocationProvider provider = getInstance(context);
        provider.updatesCardControl = false;
        // A screen still waiting in requestLocation keeps the updates until onLocationChanged serves
        // it and removes them.
        if (provider.callbacks.isEmpty())
            ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).removeUpdates(provider);
    }

    static void updateLocation(LocationProvider provider, Location location)
    {
        // Null provider or location is ignored. Otherwise the location takes the same path as a
        // platform update, so waiting callbacks run and the broadcast rule applies.
        if (provider != null && location != null)
            provider.onLocationChanged(location);
    }

    public Location getLastLocation()
    {
        return location;
    }

    public Location getLocation()
    {
        // The fused reading arrives asynchronously, so it may not be in the value returned here.
        readLastLocation();
        return location;
    }

    /**
     * Calls back at once with a known location, otherwise with the next one that arrives.
     */
    public void requestLocation(Callback callback)
    {
        // A cached location is delivered synchronously on the caller's thread. Without location
        // permission, startUpdates registers nothing, so a queued callback waits until some
        // location reaches onLocationChanged.
        if (location != null)
        {
            callback.invoke(location);
            return;
        }
        callbacks.add(callback);
        startUpdates();
    }

    @Override
    public void onLocationChanged(Location location)
    {
        this.location = location;
        // Copying and clearing before the loop invokes each waiting callback once, and a callback
        // that touches the list cannot disturb the iteration.
        ArrayList<Callback> waiting = new ArrayList<>(callbacks);
        callbacks.clear();
        for (Callback callback : waiting)
            callback.invoke(location);

        if (updatesCardControl)
        {
            Intent intent = new Intent(context, CardControlMyLocationReceiver.class);
            // Location is Parcelable, so it can travel as an Intent extra.
            intent.putExtra("GPSLocation", location);
            context.sendBroadcast(intent);
        }
        else
        {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            manager.removeUpdates(this);
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {}

    @Override
    public void onProviderEnabled(String provider) {}

    @Override
    public void onProviderDisabled(String provider) {}

    private void readLastLocation()
    {
        if (!Permissions.isGranted(context, Permissions.PermissionType.Location))
            return;
        try
        {
            // Exceptions raised while asking the fused client are logged, and the LocationManager
            // pass below still runs.
            LocationServices.getFusedLocationProviderClient(context).getLastLocation().addOnSuccessListener(LastLocationListener.INSTANCE);
        }
        catch (RuntimeException e)
        {
            AppLogger.logException(e);
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are checked, and the newest fix by getTime wins. For example,
        // with a cached time of 1200 and readings at 1000 and 1500, the 1500 reading replaces the
        // cache.
        for (String provider : manager.getProviders(true))
        {
            Location known = manager.getLastKnownLocation(provider);
            if (known != null && (location == null || known.getTime() > location.getTime()))
                location = known;
        }
    }

    private void startUpdates()
    {
        if (!Permissions.isGranted(context, Permissions.PermissionType.Location))
            return;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Each enabled provider of the two is registered with this listener: at most one update
        // per 60000 ms and per 50 m of movement, delivered on the main looper.
        for (String provider : new String[] { LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER })
        {
            if (manager.isProviderEnabled(provider))
                manager.requestLocationUpdates(provider, 60000, 50, this, Looper.getMainLooper());
        }
    }
}
