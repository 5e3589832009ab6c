/*
 * Map screen that secures location permission, checks that Google Maps is installed, loads the map
 * asynchronously and moves the camera to the device location. onActivityCreated starts either the
 * permission request or the map load, and onMapReady stores the GoogleMap that moveCameraTo and
 * onCameraIdle need. requestCurrentLocation reports disabled location services through Callback.
 * onResume retries a deferred request once pendingLocationRequest is set.
 */
package com.dalvano.MobileBanking;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.dalvano.MobileBanking.Services.LocationProvider;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

public abstract class CNFragmentMap extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener {
    /**
     * The last camera centre, updated whenever the camera stops moving.
     */
    private LatLng cameraTarget;
    /**
     * Null until onMapReady runs; moveCameraTo and onCameraIdle use it without a check.
     */
    protected GoogleMap map;
    protected ActivityMobileBanking activity;
    protected CNFragmentMap.Callback callback;
    protected Context context;
    /**
     * When set, the next onResume clears it and rechecks permission before asking for a location.
     */
    protected boolean pendingLocationRequest;

    protected void requestCurrentLocation() {
        LocationProvider provider = LocationProvider.getInstance(this.context);
        if (LocationProvider.isLocationEnabled(this.context)) {
            provider.requestLocation(location -> {
                // A location that arrives before the map is ready triggers the map load instead of
                // centring, and that location is not used.
                if (CNFragmentMap.this.map == null) {
                    loadMapIfAvailable();
                } else {
                    CNFragmentMap.this.centerOnLocation(location);
                }

                return null;
            });
        } else if (this.callback != null) {
            this.callback.onLocationUnavailable();
        }

    }

    protected final void centerOnLocation(Location location) {
        LatLng target = new LatLng(location.getLatitude(), location.getLongitude());
        this.moveCameraTo(target);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.activity = (ActivityMobileBanking)this.requireActivity();
        this.context = this.requireContext();
        this.activity.setRequestedOrientation(2);
        if (!Permissions.isGranted(this.context, Permissions.PermissionType.Location)) {
            this.requestLocationPermission();
        } else {
            this.loadMapIfAvailable();
        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is handled. The grant results go to MapPermissionResultRunnable
        // after a 100 ms delay.
        if (requestCode == 1) {
            (new Handler()).postDelayed(new MapPermissionResultRunnable(this, grantResults), 100L);
        }

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        // The my-location layer is turned on, but its built-in button is hidden.
        this.map.setMyLocationEnabled(true);
        this.map.getUiSettings().setMyLocationButtonEnabled(false);
        this.map.getUiSettings().setMapToolbarEnabled(true);
        this.map.setOnCameraIdleListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before acting, so one setting leads to one retry.
        if (this.pendingLocationRequest && !this.isDetached()) {
            this.pendingLocationRequest = false;
            if (!Permissions.isGranted(this.context, Permissions.PermissionType.Location)) {
                this.requestLocationPermission();
            } else {
                this.requestCurrentLocation();
            }
        }

    }

    private void loadMapIfAvailable() {
        // Without Google Maps installed the map never loads, and a two-button dialog is shown
        // instead.
        if (!AppUtils.isGoogleMapsInstalled(this.activity)) {
            this.showGoogleMapsMissingError();
        } else {
            this.getMapAsync(this);
        }

    }

    private void requestLocationPermission() {
        Permissions.requestPermission(this, Permissions.PermissionType.Location, new MapPermissionCallback(this));
    }

    private void showGoogleMapsMissingError() {
        DialogHelper.showAlertWithTwoButtons(this.context, (String)null, StringResource.LocatorSearchMap_Error_GoogleMapsNotInstalled.getResourceValue(), StringResource.Misc_Ok.getResourceValue(), new GoogleMapsOkClickListener(this), StringResource.Misc_Cancel.getResourceValue(), new BackPressClickListener(this));
    }

    protected final void moveCameraTo(LatLng target) {
        // Every move applies zoom level 11.4.
        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(target, 11.4F));
    }

    @Override
    public void onCameraIdle() {
        this.cameraTarget = this.map.getCameraPosition().target;
    }

    public interface Callback {
        void onLocationUnavailable();
    }
}
