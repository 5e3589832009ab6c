/*
 * Handles a location permission result: it clears the map's pending-request flag, then requests
 * the current location if the first result is granted, or otherwise tells the callback, if
 * present, that no location is available.
 */
package com.dalvano.MobileBanking;

import android.content.pm.PackageManager;

class MapPermissionResultRunnable implements Runnable
{
	private final CNFragmentMap map;
	private final int[] grantResults;

	MapPermissionResultRunnable(CNFragmentMap map, int[] grantResults)
	{
		this.map = map;
		this.grantResults = grantResults;
	}

	@Override
	public void run()
	{
		map.pendingLocationRequest = false;
		if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
		{
			map.requestCurrentLocation();
		}
		else if (map.callback != null)
		{
			map.callback.onLocationUnavailable();
		}
	}
}
