package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNToggleButton;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;

/**
 * The toggle of the quick access settings card: enrolls when not enrolled (after the PIN setup where
 * PIN sign-in is on), else unenrolls.
 */
class ContentTemplateCallback implements CNToggleButton.Callback {
    final ResponsiveScreenFragment owner;

    ContentTemplateCallback(ResponsiveScreenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle() {
        if (!QuickAccess.isEnrolled(owner.activity) && QuickAccess.getConfig().getPINConfig().isEnabled()) {
            // As the accounts card's toggle: with PIN sign-in on, the PIN is chosen first, and this screen is refreshed after.
            owner.activity.navigateToFragment(CNFragmentQuickAccessPinSetup.createForParent(owner), true);
            return;
        }
        owner.activity.showProgress();
        if (QuickAccess.isEnrolled(owner.activity)) {
            owner.unenrollQuickAccess();
        } else {
            owner.enrollQuickAccess();
        }
    }
}
