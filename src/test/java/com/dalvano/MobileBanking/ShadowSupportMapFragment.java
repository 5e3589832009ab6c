package com.dalvano.MobileBanking;

import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import standin.maps.StandInMap;

/**
 * The map fragment's getMapAsync as a device answers it once the map is ready, with the stand-in
 * map (stubs/standin/maps/StandInMap). Tests using it: @Config(shadows = ShadowSupportMapFragment.class,
 * instrumentedPackages = "com.google.android.gms.maps").
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    @RealObject
    private SupportMapFragment fragment;

    /** A device with the Google Maps app and location allowed, its GPS on and at the given position, or off (null). */
    static void device(double[] gps) throws ReflectiveOperationException {
        // A new process: no location provider made by earlier tests with their Application.
        java.lang.reflect.Field provider = com.dalvano.MobileBanking.Services.LocationProvider.class.getDeclaredField("instance");
        provider.setAccessible(true);
        provider.set(null, null);
        StandInMap.last = null;
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.content.pm.PackageInfo maps = new android.content.pm.PackageInfo();
        maps.packageName = "com.google.android.apps.maps";
        maps.applicationInfo = new android.content.pm.ApplicationInfo();
        maps.applicationInfo.packageName = maps.packageName;
        shadowOf(app.getPackageManager()).installPackage(maps);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager = app.getSystemService(android.location.LocationManager.class);
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, gps != null);
        if (gps != null) {
            moveTo(gps);
        }
    }

    /** The device's GPS gets a new fix at the given position. */
    static void moveTo(double[] gps) {
        android.location.LocationManager manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.location.LocationManager.class);
        android.location.Location fix = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(gps[0]);
        fix.setLongitude(gps[1]);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(StandInMap.create(fragment.requireContext())));
    }
}
