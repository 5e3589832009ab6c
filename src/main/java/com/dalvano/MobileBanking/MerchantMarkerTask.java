/*
 * Builds a map marker for every merchant location that has both coordinates, across all offers.
 * Each marker is posted to the UI thread to be added, and the combined bounds are posted last.
 * Parsing and icon loading happen on whatever thread runs this task, while map work goes through
 * runOnUiThread. The fragment's context must therefore be an Activity.
 */
package com.dalvano.MobileBanking;

import android.app.Activity;

import com.dalvano.MobileBanking.JsonObjects.CardOffersMerchantLocation;
import com.dalvano.MobileBanking.JsonObjects.CardOffersOffer;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;

class MerchantMarkerTask implements Runnable {
    MerchantMarkerTask(CardOffersMapFragment fragment, ArrayList offerList){
        offers = offerList;
        hostFragment = fragment;
    }

    final CardOffersMapFragment hostFragment;
    final ArrayList offers;

    @Override
    public void run() {
        LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

        for (Object offerObj : offers) {
            CardOffersOffer offer = (CardOffersOffer) offerObj;

            for (CardOffersMerchantLocation location : offer.MerchantLocations) {
                // A location with a null or empty coordinate is skipped and left out of the
                // bounds; a non-numeric string makes Double.valueOf throw NumberFormatException.
                if (location.Latitude != null && !location.Latitude.isEmpty()
                        && location.Longitude != null && !location.Longitude.isEmpty()) {
                    double latitude = Double.valueOf(location.Latitude);
                    double longitude = Double.valueOf(location.Longitude);

                    MarkerOptions options = new MarkerOptions();
                    options.title(offer.MerchantName);
                    options.icon(hostFragment.loadMarkerIcon(offer.ImageUrl));
                    options.position(new LatLng(latitude, longitude));
                    boundsBuilder.include(options.getPosition());

                    ((Activity)hostFragment.context).runOnUiThread(new AddMarkerTask(this, options, offer));
                }
            }
        }

        ((Activity)hostFragment.context).runOnUiThread(new MapBoundsRunnable(this, boundsBuilder));
    }
}
