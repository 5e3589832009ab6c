/*
 * Builds map bounds from the points a merchant marker task collected and passes them to the host
 * fragment's refreshForBounds.
 */
package com.dalvano.MobileBanking;

import com.google.android.gms.maps.model.LatLngBounds;

class MapBoundsRunnable implements Runnable {

	final MerchantMarkerTask owner;
	final LatLngBounds.Builder boundsBuilder;

	MapBoundsRunnable(MerchantMarkerTask owner, LatLngBounds.Builder boundsBuilder) {
		this.owner = owner;
		this.boundsBuilder = boundsBuilder;
	}

	@Override
	public void run() {
		LatLngBounds mapBounds;
		// With no offers, null is passed instead, because building a LatLngBounds.Builder with no
		// points throws.
		if (owner.hostFragment.offers.size() <= 0) {
			mapBounds = null;
		}
		else {
			mapBounds = boundsBuilder.build();
		}
		owner.hostFragment.refreshForBounds(mapBounds);
	}

}
