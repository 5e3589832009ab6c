package com.dalvano.MobileBanking;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * Shows map locations within a particular region.
 */
public class RegionMapFragment extends CNFragmentMap implements CNFragmentMap.Callback
{
    /**
     * Bundle keys for the two screen points. onActivityCreated reads them back and throws if
     * either is missing.
     */
    private static final String ARG_REGION_START = "RegionStart";
    private static final String ARG_REGION_CENTER = "RegionCenter";

    // Region points on the device screen. The search radius is measured between them.
    private Point regionStart;
    private Point regionCenter;

    /**
     * The points travel as fragment arguments rather than fields, so they survive the fragment
     * being recreated.
     */
    public static RegionMapFragment newInstance(final Point regionStart, final Point regionCenter)
    {
        RegionMapFragment fragment = new RegionMapFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_REGION_START, regionStart);
        args.putParcelable(ARG_REGION_CENTER, regionCenter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onLocationUnavailable()
    {
        activity.getSupportFragmentManager().popBackStack();
    }

    /**
     * Gets the calculated region radius.
     *
     * @return Search region radius in meters, measured between the region start and center points on the map, and never less than 8046.72 meters.
     */
    public final float getRegionRadiusMeters()
    {
        // Locate the search start and center on the map.
        final LatLng regionStart = map.getProjection().fromScreenLocation(this.regionStart);
        // Both points go through the current projection, so the same screen points give a
        // different radius after a zoom or pan.
        final LatLng regionEnd = map.getProjection().fromScreenLocation(regionCenter);

        // Calculate the distance between them.
        float[] regionRadius = new float[1];
        // distanceBetween writes the distance in meters into the first array element.
        Location.distanceBetween(regionStart.latitude, regionStart.longitude, regionEnd.latitude, regionEnd.longitude, regionRadius);

        // Make sure that the radius is at least 5 miles (8046.72 meters).
        return regionRadius[0] >= 8046.72f ? regionRadius[0] : 8046.72f;
    }

    /**
     * Gets the map location of the current region center.
     *
     * @return Organization search region center point.
     */
    public final LatLng getRegionCenterLatLng()
    {
        // Reflects the camera at call time, so the result moves as the user pans.
        return map.getProjection().fromScreenLocation(regionCenter);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null)
        {
            regionStart = args.getParcelable(ARG_REGION_START);
            regionCenter = args.getParcelable(ARG_REGION_CENTER);
        }

        // Checked right after reading the arguments, so a fragment built without newInstance fails
        // at once rather than at the first radius calculation.
        if (regionStart == null)
        {
            throw new IllegalArgumentException("Missing bundled argument ARG_REGION_START.");
        }

        if (regionCenter == null)
        {
            throw new IllegalArgumentException("Missing bundled argument ARG_REGION_CENTER.");
        }

        // Register for callbacks.
        callback = this;
    }

    @Override
    public final void onMapReady(GoogleMap map)
    {
        super.onMapReady(map);

        requestCurrentLocation();

        // Notify the host activity.
        activity.hideProgress();
    }
}
