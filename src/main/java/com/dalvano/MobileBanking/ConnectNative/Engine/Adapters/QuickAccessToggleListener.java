/*
 * Starts Quick Access enrollment when the card's toggle is flipped. A user who is already enrolled
 * is left alone, a PIN-enabled config leads to the PIN setup fragment for the adapter's host, and
 * otherwise enrollment runs directly. In that case a QuickAccessEnrollmentListener removes the
 * card when enrollment succeeds.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import com.dalvano.MobileBanking.CNFragmentQuickAccessPinSetup;
import com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders.ImageWithButtonCardViewHolder;
import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNToggleButton;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;

class QuickAccessToggleListener implements CNToggleButton.Callback {
    final SectionListAdapter adapter;
    final ImageWithButtonCardViewHolder viewHolder;
    QuickAccessToggleListener(SectionListAdapter adapter, ImageWithButtonCardViewHolder viewHolder) {
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onToggle() {

        if(QuickAccess.isEnrolled(adapter.activity)) {
            return;
        }

        if(QuickAccess.getConfig().getPINConfig().isEnabled()) {
            CNFragmentQuickAccessPinSetup fragment = CNFragmentQuickAccessPinSetup.createForParent(adapter.host);
            adapter.activity.navigateToFragment(fragment,true);
            return;
        }
        // The position is read at toggle time, because the enrollment listener removes the section
        // at this index on success.
        int position = viewHolder.getLayoutPosition();
        QuickAccess.enroll(adapter.activity, null, new QuickAccessEnrollmentListener( this, position ));
    }
}
