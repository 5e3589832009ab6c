/*
 * Draws card control regions as circles on a map and lets the user tap a circle to select it. The
 * regions arrive through the arguments bundle. Each tap first resets every circle to the fill
 * color and broadcasts a cleared selection. It then highlights the first circle that contains the
 * point and broadcasts that circle's index, which matches the region's position as drawn by
 * drawRegions. Drawing needs the regions and colors that onActivityCreated sets, so
 * onActivityCreated must run before onMapReady.
 */
package com.dalvano.MobileBanking;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import com.dalvano.MobileBanking.ConnectNative.Engine.Models.CNCardControlRegion;
import com.dalvano.MobileBanking.ConnectNative.Utilities.ThemeUtility;
import com.dalvano.MobileBanking.Utilities.DialogHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

public class CardControlMapFragment extends CNFragmentMap implements CNFragmentMap.Callback, GoogleMap.OnMapClickListener {

	private int fillColor;
	private int strokeColor;
	private ArrayList<Circle> circles;
	private ArrayList<CNCardControlRegion> regions;

	/**
	 * Stores the regions under the same key that onActivityCreated reads back.
	 */
	public static CardControlMapFragment newInstance(ArrayList<CNCardControlRegion> regions) {

		CardControlMapFragment oFragment = new CardControlMapFragment();
		Bundle args = new Bundle();
		args.putParcelableArrayList("CardControlRegions", regions);
		oFragment.setArguments(args);

		return oFragment;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		
		super.onActivityCreated(savedInstanceState);
		
		Bundle args = getArguments();
		
		if (args != null) {
			regions = args.getParcelableArrayList("CardControlRegions");
		}

		// A missing bundle and a missing key both end here, so the fragment cannot run without
		// regions.
		if (regions == null) {
			throw new IllegalArgumentException("Missing bundled argument ARG_REGIONS.");
		}
		
		// Assign the callback to self
		callback = this;

		// Both colors come from the theme's primary color: adjustColor with 25 gives the fill and
		// with 75 gives the stroke. The stroke color also becomes the fill of a selected circle.
		String pColor = ThemeUtility.getThemeColor("primaryColor1");
		String f = ThemeUtility.adjustColor(pColor, 25);
		String s = ThemeUtility.adjustColor(pColor, 75);

		fillColor = ThemeUtility.parseColor(f);
		strokeColor = ThemeUtility.parseColor(s);
	}

	@Override
	public void onLocationUnavailable() {
		activity.getSupportFragmentManager().popBackStack();
	}

	@Override
	public final void onMapReady(GoogleMap map) {

		super.onMapReady(map);

		requestCurrentLocation();

		this.map.setOnMapClickListener(this);

		// drawRegions clears the map first, so calling it again replaces every circle instead of
		// adding more.
		drawRegions(regions);
		activity.hideProgress();
	}

	@Override
	public void onMapClick(LatLng latLng) {
		
		// Clear the selection colors
		resetSelection();
		
		// Select the first region containing the tapped point
		float distanceInMeter[] = new float[1];
		
		// Circles are checked in list order and the loop stops at the first hit, so the earlier of
		// two overlapping regions wins. For example, with a radius of 500 m, a tap 320 m from the
		// center selects the circle, but a tap exactly 500 m away does not, because the test is
		// strict. A tap outside every circle leaves nothing selected after the reset.
		for (int i = 0; i < circles.size(); i++) {
			
			LatLng center = circles.get(i).getCenter();
			double radius = circles.get(i).getRadius();
			
			// distanceBetween writes the distance in meters into element 0 of the one-slot array,
			// which is reused on each pass.
			Location.distanceBetween(latLng.latitude, latLng.longitude, center.latitude, center.longitude, distanceInMeter);
			if (distanceInMeter[0] < radius) {
				selectRegion(circles.get(i), i);
				break;
			}
		}
	}

	private void selectRegion(Circle selectedCircle, int issuingIndex) {

		// Only the fill changes, to the stroke color, and resetSelection restores it on the next
		// tap.
		selectedCircle.setFillColor(strokeColor);

		// Broadcast the selected region.
		Intent broadcastIntent = new Intent("com.dalvano.MobileBanking.RegionToggle");
		broadcastIntent.putExtra("CardControlRegionIndex", issuingIndex);
		broadcastIntent.putExtra("CardControlRegionToggleState", true);
		broadcastIntent.putExtra("CardControlRegionClearSelection", false);
		context.sendBroadcast(broadcastIntent);
	}

	private void resetSelection() {
			
		for (Circle oCircle : circles) {
			oCircle.setFillColor(fillColor);
		}

		// Broadcast that the selection has been cleared.
		Intent broadcastIntent = new Intent("com.dalvano.MobileBanking.RegionToggle");
		// Index -1, toggle state false and clear flag true together tell receivers of this action
		// that no region is selected.
		broadcastIntent.putExtra("CardControlRegionIndex", -1);
		broadcastIntent.putExtra("CardControlRegionToggleState", false);
		broadcastIntent.putExtra("CardControlRegionClearSelection", true);
		context.sendBroadcast(broadcastIntent);
	}

	public final void drawRegions(ArrayList<CNCardControlRegion> regions) {
		
		// Clear all markers
		map.clear();

		// CIRCLES
		circles = new ArrayList<>();
		for (CNCardControlRegion oRegion : regions) {
			
			LatLng oPoint = new LatLng(oRegion.getLatitude(), oRegion.getLongitude());
			CircleOptions oCircle = new CircleOptions();
			
			oCircle.center(oPoint);
			oCircle.radius(oRegion.getRadius());
			oCircle.fillColor(fillColor);
			oCircle.strokeColor(strokeColor);
			oCircle.strokeWidth(DialogHelper.dpToPixels(context, 1));
			
			Circle oDrawnCircle = map.addCircle(oCircle);
			circles.add(oDrawnCircle);
		}
	}
	
	/**
	 * Removes only the circle at iIndex; every later circle shifts down one place, so its index
	 * drops by one.
	 */
	protected final void removeRegion(int iIndex) {

		// Remove the marker from the map
		Circle oCircle = circles.get(iIndex);
		oCircle.remove();
		
		// Remove from the arrays
		circles.remove(iIndex);
	}
}
