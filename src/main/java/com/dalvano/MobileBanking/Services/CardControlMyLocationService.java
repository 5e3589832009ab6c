/*
 * A sticky service that starts card-control location updates only when the saved subscriber set is
 * not empty, and stops them when the service is destroyed.
 */
package com.dalvano.MobileBanking.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.dalvano.MobileBanking.Services.Utilities.WeakBinder;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

import java.util.Set;

public class CardControlMyLocationService extends Service
{
    protected WeakBinder<CardControlMyLocationService> binder;

    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and its subscriber check again.
        return START_STICKY;
    }

    @Override
    public void onCreate()
    {
        Set<String> subscribers = AppPreferences.getQuickAccessAccounts(this, "CardControlSubscribers");
        
        /*
         * Only starts location tracking if arrays of subscribers > 0
         */
        if (subscribers != null && subscribers.size() > 0)
        {
            LocationProvider.startLocationUpdates(this);
        }
    }

    @Override
    public void onDestroy()
    {
        // This runs even when onCreate found no subscribers and never started updates.
        LocationProvider.stopLocationUpdates(this);
    }
}
