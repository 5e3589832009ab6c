/*
 * Runnable that shows a card control fragment's regions on its map. On the first run, when
 * locationProvider is null, it creates the map child fragment from the regions and adds it to the
 * map container. Later runs redraw the regions on the existing map. Progress is dismissed in both
 * cases.
 */
package com.dalvano.MobileBanking;

import androidx.fragment.app.FragmentTransaction;

import org.jhfcu.MobileBanking.R;

class MapFragmentLoader implements Runnable {
    final CardControlRegionsFragment fragment;

    MapFragmentLoader(CardControlRegionsFragment cardControlRegionsFragment) {
        this.fragment = cardControlRegionsFragment;
    }

    @Override
    public void run() {
        if (this.fragment.locationProvider == null) {
            CardControlRegionsFragment cardControlRegionsFragment = this.fragment;
            cardControlRegionsFragment.locationProvider = CardControlRegionsMapFragment.newInstance(cardControlRegionsFragment.regions);
            FragmentTransaction transaction = this.fragment.getChildFragmentManager().beginTransaction();
            transaction.add(R.id.CardControl_Regions_MapContainer, this.fragment.locationProvider);
            transaction.commit();
        } else {
            this.fragment.locationProvider.drawRegions(this.fragment.regions);
        }
        this.fragment.dismissProgress();
    }
}
