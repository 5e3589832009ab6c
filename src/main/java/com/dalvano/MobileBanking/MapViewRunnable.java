/*
 * Runnable that adds a RegionMarkerView to the card-control region layout and, one second later,
 * posts a RegionsMapRunnable that builds the region map from that view and the stored location.
 */
package com.dalvano.MobileBanking;

import android.location.Location;
import android.os.Handler;
import android.widget.FrameLayout;

class MapViewRunnable implements Runnable {
	final FrameLayout layout;
	final Location location;
	final CardControlRegionSelectFragment owner;

	MapViewRunnable(CardControlRegionSelectFragment owner, FrameLayout layout, Location location) {
		this.owner = owner;
		this.layout = layout;
		this.location = location;
	}

	@Override public void run() {
		final CardControlRegionSelectFragment.RegionMarkerView view =
				owner.new RegionMarkerView(owner.activity, layout);
		layout.addView(view);
		// The map is created only after a 1000 ms delay, once the marker view has been added to
		// the layout.
		new Handler().postDelayed(new RegionsMapRunnable(this, view), 1000L);
	}
}
