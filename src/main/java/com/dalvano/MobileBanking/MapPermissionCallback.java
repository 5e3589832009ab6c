package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.Permissions;

/**
 * Sets the map's pendingLocationRequest flag however the permission request ended.
 */
class MapPermissionCallback implements Permissions.Callback {

    final CNFragmentMap map;

    MapPermissionCallback(CNFragmentMap map) {
        this.map = map;
    }

    @Override
    public void onComplete() {
        map.pendingLocationRequest = true;
    }
}
