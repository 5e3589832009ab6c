/*
 * Runnable that creates the region map fragment from the marker view's left edge and center and
 * the location held by MapViewRunnable. It then adds that fragment to the map container with the
 * owner's child fragment manager and dismisses the owner's progress indicator.
 */
package com.dalvano.MobileBanking;

import androidx.fragment.app.FragmentTransaction;
import com.dalvano.MobileBanking.CardControlRegionSelectFragment.RegionMarkerView;

import org.jhfcu.MobileBanking.R;

class RegionsMapRunnable implements Runnable {
	final RegionMarkerView mapRunnableView;
	final MapViewRunnable map;

	RegionsMapRunnable(MapViewRunnable map, RegionMarkerView mapRunnableView) {
		this.map = map;
		this.mapRunnableView = mapRunnableView;
	}

	@Override public void run() {
		// The new map fragment is stored on the owner, so the owner keeps a reference to the map
		// it shows.
		map.owner.mapFragment = MapRegionFragment.newInstance(
				mapRunnableView.leftEdge(), mapRunnableView.center(), map.location);

		FragmentTransaction transaction = map.owner.getChildFragmentManager().beginTransaction();
		transaction.add(R.id.CardControl_RegionsConfig_MapContainer,
				map.owner.mapFragment);
		transaction.commit();
		// Progress is dismissed only after the map transaction has been committed.
		map.owner.dismissProgress();
	}
}
