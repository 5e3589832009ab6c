/*
 * Click handler for one region row: a click asks the adapter's fragment to delete the region
 * captured when the listener was made, passing null as the second argument.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import com.dalvano.MobileBanking.Data.Models.CardControlRegion;

class CardRegionClickListener implements View.OnClickListener {
    final CardControlRegion region;
    final CardControlRegionsFragment.RegionListAdapter adapter;

    CardRegionClickListener(CardControlRegionsFragment.RegionListAdapter regionListAdapter, CardControlRegion cardControlRegion) {
        this.adapter = regionListAdapter;
        this.region = cardControlRegion;
    }

    @Override
    public void onClick(View view) {
        this.adapter.fragment.deleteRegion(this.region, null);
    }
}
