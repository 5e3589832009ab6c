package com.dalvano.MobileBanking;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;

import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.dalvano.MobileBanking.Widgets.BaseMapFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

/**
 * Displays a regional map.
 */
public class MapRegionFragment extends BaseMapFragment implements GoogleMap.OnCameraChangeListener {
    /**
     * Bundle keys shared by newInstance and onActivityCreated. Renaming a key on one side only
     * makes the argument read back as null.
     */
    private static final String ARG_REGION_START = "RegionStart";
    private static final String ARG_REGION_CENTER = "RegionCenter";
    private static final String ARG_VIEWING_LOCATION = "ViewingLocation";

    /**
     * {@link Point} representing the start of the region.
     */
    private Point regionStart;

    /**
     * {@link Point} representing the center of the region.
     */
    private Point regionCenter;

    /**
     * Keeps track of {@link Location} information of where the user was browsing while the map was visible.
     */
    private Location viewingLocation;

    /**
     * Creates and returns an instance of this {@code MapRegionFragment}. The region start coordinates
     * represent the start of the region. The region center coordinates represent the
     * center of the region.
     *
     * @param regionStart  the start of the region represented as a {@link Point}
     * @param regionCenter the center of the region represented as a {@link Point}
     * @param location     the desired {@link Location} that will represent where the map will be centered
     * @return an instance of this {@code MapRegionFragment}
     */
    public static MapRegionFragment newInstance(Point regionStart, Point regionCenter, Location location) {

        // The values go into the argument Bundle rather than fields, so onActivityCreated can read
        // them back from getArguments.
        MapRegionFragment fragment = new MapRegionFragment();

        Bundle args = new Bundle();

        args.putParcelable(ARG_REGION_START, regionStart);
        args.putParcelable(ARG_REGION_CENTER, regionCenter);
        // The location may be null. onMapSetup then leaves the camera where it is.
        args.putParcelable(ARG_VIEWING_LOCATION, location);
        fragment.setArguments(args);

        return fragment;

    }

    // -------------------------------------------------------------------------
    // region Fragment overrides
    // -------------------------------------------------------------------------

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();

        // With no arguments at all, both points stay null and the checks below throw.
        if (args != null) {
            this.regionStart = args.getParcelable(ARG_REGION_START);
            this.regionCenter = args.getParcelable(ARG_REGION_CENTER);
            this.viewingLocation = args.getParcelable(ARG_VIEWING_LOCATION);
        }

        // Only the two points are required. viewingLocation may stay null.
        if (this.regionStart == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_REGION_START.");
        }

        if (this.regionCenter == null) {
            throw new IllegalArgumentException("Missing bundled argument ARG_REGION_CENTER.");
        }

    }

    // -------------------------------------------------------------------------
    // endregion Fragment overrides
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // region BaseMapFragment functions
    // -------------------------------------------------------------------------

    /**
     * Returns the distance in meters between the region start and the region center,
     * never less than 8046.72 meters (five miles).
     */
    public final float initMap() {

        // The screen points are converted through the map's current projection, so the result
        // changes with the camera position at the time of the call.
        LatLng start = map.getProjection().fromScreenLocation(this.regionStart);
        LatLng center = map.getProjection().fromScreenLocation(this.regionCenter);

        float[] results = new float[1];
        // A one-element array receives only the distance in meters. A longer array would also
        // receive bearings.
        Location.distanceBetween(start.latitude, start.longitude, center.latitude, center.longitude, results);

        // Example: a 3000 m span returns 8046.72, and a 12000 m span returns 12000.
        return results[0] >= 8046.72F ? results[0] : 8046.72F;

    }

    /**
     * Returns the map coordinate under the region center point, using the projection at the time
     * of the call.
     */
    public final LatLng showMapsNotInstalledError() {
        return map.getProjection().fromScreenLocation(this.regionCenter);
    }

    @Override
    public final void onMapSetup() {

        // Without GPS the map is never set up and the user is sent back. The parent fragment must
        // be a BaseFragment for this cast.
        if (!AppUtils.isGpsEnabled(this.context)) {
            DialogHelper.showMessage(StringResource.CommonError_NoLocation.getResourceValue(), this.context);
            ((BaseFragment) this.getParentFragment()).navigateBack(false);
        } else {

            // Camera tracking is registered only when GPS is enabled.
            this.map.setOnCameraChangeListener(this);

            if (this.viewingLocation != null) {

                // Keeps the current zoom rounded to a whole level. For example, 14.6 becomes 15.
                this.moveCameraTo(
                        this.viewingLocation,
                        Math.round(this.map.getCameraPosition().zoom));

            }

        }

    }

    /**
     * Device position updates never move this map. Only the camera target is tracked.
     */
    @Override
    public void onMyLocationChange(Location location) {
        // Do nothing here
    }

    // -------------------------------------------------------------------------
    // endregion BaseMapFragment functions
    // -------------------------------------------------------------------------

    // -------------------------------------------------------------------------
    // region GoogleMap.OnCameraChangeListener implementation
    // -------------------------------------------------------------------------

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Every camera change replaces viewingLocation with a new Location that carries only the
        // camera target's latitude and longitude.
        this.viewingLocation = new Location("");
        this.viewingLocation.setLatitude(cameraPosition.target.latitude);
        this.viewingLocation.setLongitude(cameraPosition.target.longitude);
    }

    // -------------------------------------------------------------------------
    // endregion GoogleMap.OnCameraChangeListener implementation
    // -------------------------------------------------------------------------

}
