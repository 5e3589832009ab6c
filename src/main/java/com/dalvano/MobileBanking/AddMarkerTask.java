/*
 * Adds one merchant offer marker to the host fragment's map and records the offer under the new
 * marker's id, so the offer can be found from that marker later.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

class AddMarkerTask implements Runnable {

    final MerchantMarkerTask owner;

    final MarkerOptions options;

    final CardOffersOffer offer;

    AddMarkerTask(MerchantMarkerTask owner, MarkerOptions options, CardOffersOffer offer) {

        this.owner = owner;
        this.options = options;
        this.offer = offer;
    }

    @Override
    public void run() {
        Marker marker = owner.hostFragment.map.addMarker(options);
        // The id comes from the marker that addMarker just returned, so the map entry can only be
        // written after the marker exists.
        owner.hostFragment.offers.put(marker.getId(), offer);
    }
}
