/*
 * List click handler that stores the clicked position as the fragment's sortType, hides the sort
 * options and redraws the current offers. The row position is therefore used directly as the sort
 * type value.
 */
package com.dalvano.MobileBanking;

import android.view.View;
import android.widget.AdapterView;

class CardlyticsItemClickListener implements AdapterView.OnItemClickListener {

    final FragmentCardlytics fragment;

    CardlyticsItemClickListener(FragmentCardlytics fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.sortType = position;
        fragment.hideSortOptions();
        fragment.showOffers(fragment.offers);
    }
}
