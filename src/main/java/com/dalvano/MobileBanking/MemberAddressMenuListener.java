/*
 * Handles a menu item click by having the owner's activity navigate to a member address form built
 * for the MemberAddressAdd feature, then returns true to consume the click.
 */
package com.dalvano.MobileBanking;

import android.view.MenuItem;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Types.FeatureType;

class MemberAddressMenuListener implements MenuItem.OnMenuItemClickListener {
    final MemberAddressesFragment owner;

    MemberAddressMenuListener(MemberAddressesFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        owner.activity.navigateToFragment(CNFragmentMemberAddressForm.createForFeature(owner.context, FeatureType.MemberAddressAdd), true);
        return true;
    }
}
