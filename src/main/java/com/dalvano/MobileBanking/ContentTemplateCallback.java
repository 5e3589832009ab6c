package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNToggleButton;
import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickAccess;

/**
 * The toggle of the quick access settings card: enrolls when not enrolled, else unenrolls.
 */
class ContentTemplateCallback implements CNToggleButton.Callback {
    final ResponsiveScreenFragment owner;

    ContentTemplateCallback(ResponsiveScreenFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onToggle() {
        owner.activity.showProgress();
        if (QuickAccess.isEnrolled(owner.activity)) {
            owner.unenrollQuickAccess();
        } else {
            owner.enrollQuickAccess();
        }
    }
}
