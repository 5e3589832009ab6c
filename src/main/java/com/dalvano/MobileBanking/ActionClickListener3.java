package com.dalvano.MobileBanking;

import android.view.View;

class ActionClickListener3 implements View.OnClickListener {
    final CardControlRegionsFragment2 owner;

    ActionClickListener3(CardControlRegionsFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // Opens the region-add screen for the owner's current cardControlCard.
        owner.activity.navigateToFragment(CardControlRegionsAddFragment.newInstance(owner.context, owner.cardControlCard), true);
    }
}
