/*
 * Base for map screens: once the activity exists, it either asks for location permission or goes
 * straight to map setup. Setup checks that Google Maps is installed and shows an error dialog if
 * it is not; otherwise it requests the map asynchronously. onMapReady then stores the map, turns
 * on the my-location layer with this class as its listener, and hands off to the subclass. The
 * camera and radius helpers use map, so they only work after onMapReady has run.
 */
package com.dalvano.MobileBanking.Widgets;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Utilities.Permissions;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public abstract class BaseMapFragment extends SupportMapFragment implements OnMapReadyCallback, GoogleMap.OnMyLocationChangeListener {
    public Context context;
    public GoogleMap map;
    /**
     * Optional hook told of the location permission outcome. MapPermissionRunnable skips it when
     * null and calls onGranted only after initMap has started setup.
     */
    Permissions.RequestPermissionListener permissionListener;

    /**
     * Invoked when the map is ready to be constructed/setup.
     */
    public abstract void onMapSetup();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Let the orientation follow the user's preference.
        this.getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

        this.context = this.getActivity();

        // Without the permission, nothing is set up here. initMap is reached later through
        // onRequestPermissionsResult and MapPermissionRunnable once the user grants it.
        if (!Permissions.isGranted(this.context, Permissions.PermissionType.Location)) {
            Permissions.requestPermission(this, Permissions.PermissionType.Location);
        } else {
            // Makes sure we display a nice error if the maps application isn't installed.
            this.initMap();
        }
    }

    /**
     * @see com.google.android.gms.maps.OnMapReadyCallback#onMapReady(GoogleMap)
     */
    @Override
    public final void onMapReady(GoogleMap googleMap) {
        // The field is set before onMapSetup runs, so subclasses can use map and the camera
        // helpers from there.
        this.map = googleMap;
        this.map.setMyLocationEnabled(true);
        this.map.setOnMyLocationChangeListener(this);

        // Pass control to the concrete implementation.
        this.onMapSetup();
    }

    /**
     * Handles the location permission result after a short delay.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 1 is acted on, and the super implementation is not called. The grant
        // results are handled 100 ms later by a Handler on the calling thread's looper.
        if (requestCode == 1) {
            new Handler().postDelayed(new MapPermissionRunnable(this, grantResults), 100);
        }
    }

    /**
     * Returns the distance in meters from the visible center to the
     * northeast corner, which is half the diagonal.
     */
    public final float getVisibleRadiusMeters() {
        LatLng centerLatLng = this.map.getProjection().getVisibleRegion().latLngBounds.getCenter();
        LatLng cornerLatLng = this.map.getProjection().getVisibleRegion().latLngBounds.northeast;
        // Location.distanceBetween writes the distance into results[0]. A one-element array
        // receives nothing else.
        float[] results = {0};
        Location.distanceBetween(centerLatLng.latitude, centerLatLng.longitude, cornerLatLng.latitude, cornerLatLng.longitude, results);

        return results[0];
    }

    public final void moveCameraTo(Location location, int zoomLevel) {
        this.moveCamera(new LatLng(location.getLatitude(), location.getLongitude()), zoomLevel);
    }

    public final void animateCameraTo(Location location, int zoomLevel) {
        this.animateCamera(new LatLng(location.getLatitude(), location.getLongitude()), zoomLevel);
    }

    /**
     * A zoom level of 0 or below falls back to 12. animateToLocation and animateToLatLng pass 0,
     * so they animate to zoom 12, while moveCameraTo(location, 15) keeps 15.
     */
    public final void moveCamera(LatLng latLng, int zoomLevel) {
        // 12 = City View
        int zoom = zoomLevel > 0 ? zoomLevel : 12;

        this.map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public final void animateCamera(LatLng latLng, int zoomLevel) {
        // 12 = City View
        int zoom = zoomLevel > 0 ? zoomLevel : 12;

        this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoom));
    }

    public final void animateToLocation(Location location) {
        this.animateCamera(new LatLng(location.getLatitude(), location.getLongitude()), 0);
    }

    public final void animateToBounds(LatLngBounds bounds) {
        // The bounds animation leaves 80 pixels of padding between the bounds and the map edges.
        int edgePadding = 80;

        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, edgePadding);
        this.map.animateCamera(cameraUpdate);
    }

    public final void animateToLatLng(LatLng latLng) {
        this.animateCamera(latLng, 0);
    }

    /**
     * Like getVisibleRadiusMeters, this measures center to northeast corner, for the given
     * bounds.
     */
    public final float getBoundsRadiusMeters(LatLngBounds bounds) {
        LatLng centerLatLng = bounds.getCenter();
        LatLng cornerLatLng = bounds.northeast;
        float[] results = {0};
        Location.distanceBetween(centerLatLng.latitude, centerLatLng.longitude, cornerLatLng.latitude, cornerLatLng.longitude, results);

        return results[0];
    }

    /**
     * Package-private so MapPermissionRunnable can start setup after a grant. getMapAsync later
     * calls onMapReady on this fragment.
     */
    void initMap() {
        if (!AppUtils.isGoogleMapsInstalled(this.getActivity())) {
            // display an error message
            this.showMapsNotInstalledError();
        } else {
            // initialize the Google Map api
            this.getMapAsync(this);
        }
    }

    /**
     * The dialog gets MapErrorPositiveListener and MapErrorDismissListener; the latter presses
     * back on the activity, leaving the map screen.
     */
    private void showMapsNotInstalledError() {
        DialogHelper.showMessageWithOptions(StringResource.LocatorSearchMap_Error_GoogleMapsNotInstalled.getResourceValue(), this.getActivity(),
                new MapErrorPositiveListener(this), new MapErrorDismissListener(this));
    }
}
