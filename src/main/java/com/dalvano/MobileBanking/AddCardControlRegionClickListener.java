/*
 * Click handler that navigates, through the owner's activity, to the screen for adding regions to
 * a card.
 */
package com.dalvano.MobileBanking;

import android.view.View;

class AddCardControlRegionClickListener implements View.OnClickListener {
    /**
     * The owner's card is read at click time, so a card that changes later is picked up.
     */
    final CNFragmentCardControlRegions owner;

    AddCardControlRegionClickListener(CNFragmentCardControlRegions owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the region-add screen for the owner's current cardControlCard.
        owner.activity.navigateToFragment(CardControlRegionsAddFragment.newInstance(owner.context, owner.cardControlCard), true);
    }
}
