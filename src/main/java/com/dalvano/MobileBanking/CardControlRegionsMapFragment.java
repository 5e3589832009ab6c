/*
 * Draws card-control regions as translucent red circles on a Google map and reports taps on them
 * through broadcasts. newInstance puts the region list into the arguments, onActivityCreated reads
 * it back, and onMapSetup either leaves when GPS is off or registers the click listener and draws
 * the circles. Each tap clears every circle and broadcasts a cleared selection, then selects the
 * first circle that contains the tap. currentLocation is seeded by the first location fix and then
 * follows the camera target.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;

import com.dalvano.MobileBanking.Data.Models.CardControlRegion;
import com.dalvano.MobileBanking.Services.Models.StringResource;
import com.dalvano.MobileBanking.Utilities.AppUtils;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.dalvano.MobileBanking.Widgets.BaseMapFragment;
import com.dalvano.MobileBanking.Widgets.BaseFragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class CardControlRegionsMapFragment extends BaseMapFragment implements GoogleMap.OnMapClickListener,
        GoogleMap.OnCameraChangeListener {
    private ArrayList<CardControlRegion> regions;

    private Location currentLocation;
    /**
     * Circles in the same order as the drawn regions, so a list index doubles as the region index
     * sent in broadcasts; null until drawRegions runs.
     */
    private ArrayList<Circle> regionCircles;

    public static CardControlRegionsMapFragment newInstance(ArrayList<CardControlRegion> regions) {
        CardControlRegionsMapFragment cardControlMapFragment2 = new CardControlRegionsMapFragment();

        Bundle args = new Bundle();
        args.putParcelableArrayList("CardControlRegions", regions);

        cardControlMapFragment2.setArguments(args);

        return cardControlMapFragment2;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle args = getArguments();
        if (args != null)
            regions = args.getParcelableArrayList("CardControlRegions");

        // Absent arguments or a missing list fail here, before onMapSetup could draw from a null
        // list.
        if (regions == null)
            throw new IllegalArgumentException("Missing bundled argument ARG_REGIONS.");
    }

    @Override
    public void onMapClick(LatLng latLng) {
        // Every tap first resets all circles and broadcasts a cleared selection, so a tap outside
        // every region leaves nothing selected.
        broadcastRegionClear();

        float[] results = new float[1];

        for (int i = 0; i < regionCircles.size(); i++) {
            LatLng center = regionCircles.get(i).getCenter();
            double radius = regionCircles.get(i).getRadius();

            // distanceBetween writes the distance in metres into results[0], which is compared
            // with the circle radius, also in metres; only the first containing circle is
            // selected, so overlapping regions resolve to the lowest index.
            Location.distanceBetween(latLng.latitude, latLng.longitude, center.latitude, center.longitude, results);

            if (results[0] < radius) {
                selectRegion(regionCircles.get(i), i);
                break;
            }
        }
    }

    public final Location initMap() {
        return currentLocation;
    }

    @Override
    public final void onMapSetup() {
        if (!AppUtils.isGpsEnabled(context)) {
            String noLocMessage = StringResource.CommonError_NoLocation.getResourceValue();
            DialogHelper.showMessage(noLocMessage, context);

            // This needs the map to be hosted inside a BaseFragment; navigating that parent back
            // leaves the screen rather than showing a map without a location.
            BaseFragment parent = (BaseFragment) getParentFragment();
            parent.navigateBack(false);
        }
        else {
            // The click listener is set and drawRegions runs in the same call, so regionCircles is
            // filled before any onMapClick can arrive.
            map.setOnMapClickListener(this);
            map.getUiSettings().setMyLocationButtonEnabled(false);
            map.getUiSettings().setMapToolbarEnabled(true);

            drawRegions(regions);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        // Only the first fix moves the camera; after that the camera listener keeps
        // currentLocation at the map centre rather than the device position.
        if (currentLocation == null) {
            currentLocation = location;
            animateCameraTo(currentLocation, 3);
            map.setOnCameraChangeListener(this);
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        currentLocation = new Location("");
        currentLocation.setLatitude(cameraPosition.target.latitude);
        currentLocation.setLongitude(cameraPosition.target.longitude);
    }

    private void selectRegion(Circle circle, int index) {
        // A stronger alpha than the 0x44 fill used for unselected circles marks the selection.
        circle.setFillColor(0x88FF0000);

        Intent intent = new Intent("com.dalvano.MobileBanking.RegionToggle");
        intent.putExtra("CardControlRegionIndex", index);
        intent.putExtra("CardControlRegionToggleState", true);
        intent.putExtra("CardControlRegionClearSelection", false);
        context.sendBroadcast(intent);
    }

    private void broadcastRegionClear() {
        for (Circle circle : regionCircles) {
            circle.setFillColor(0x44FF0000);
        }

        Intent intent = new Intent("com.dalvano.MobileBanking.RegionToggle");
        intent.putExtra("CardControlRegionIndex", -1);
        intent.putExtra("CardControlRegionToggleState", false);
        intent.putExtra("CardControlRegionClearSelection", true);
        context.sendBroadcast(intent);
    }

    public final void drawRegions(ArrayList<CardControlRegion> regions) {
        map.clear();

        regionCircles = new ArrayList<>();

        for (CardControlRegion region : regions) {
            LatLng latLng = new LatLng(region.getLatitude(), region.getLongitude());

            CircleOptions circleOptions = new CircleOptions();
            circleOptions.center(latLng);
            circleOptions.radius(region.getRadius());
            circleOptions.fillColor(0x44FF0000);
            circleOptions.strokeColor(Color.TRANSPARENT);
            circleOptions.strokeWidth(1);

            Circle circle = map.addCircle(circleOptions);
            regionCircles.add(circle);
        }
    }

    /**
     * Removes both the map circle and its list entry, so later circles shift down one index and
     * later broadcasts use the shifted positions.
     */
    public final void removeRegion(int index) {
        regionCircles.get(index).remove();
        regionCircles.remove(index);
    }
}
