package com.dalvano.MobileBanking;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import standin.maps.StandInMap;

/**
 * The map fragment's getMapAsync as a device answers it once the map is ready, with the stand-in
 * map (stubs/standin/maps/StandInMap). Tests using it: @Config(shadows = ShadowSupportMapFragment.class,
 * instrumentedPackages = "com.google.android.gms.maps").
 */
@Implements(SupportMapFragment.class)
public class ShadowSupportMapFragment {
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(StandInMap.create()));
    }
}
