package com.dalvano.MobileBanking;

import androidx.fragment.app.FragmentTransaction;

import org.jhfcu.MobileBanking.R;

class RegionsMapRunnable implements Runnable {
	final RegionMarkerView mapRunnableView;
	final MapViewRunnable map;

	RegionsMapRunnable(MapViewRunnable map, RegionMarkerView mapRunnableView) {
		this.map = map;
		this.mapRunnableView = mapRunnableView;
	}

	/**
	 * The overlay is built from the marker view's left edge and center plus the map location. It
	 * is stored on the owner before the transaction uses it.
	 */
	@Override public void run() {
		map.owner.overlay = MapRegionFragment.newInstance(
				mapRunnableView.leftEdge(), mapRunnableView.center(), map.location);

		FragmentTransaction transaction = map.owner.getChildFragmentManager().beginTransaction();
		transaction.a(R.id.CardControl_RegionsConfig_MapContainer,
				map.owner.overlay);
		transaction.a();
		map.owner.dismissProgress();
	}
}
