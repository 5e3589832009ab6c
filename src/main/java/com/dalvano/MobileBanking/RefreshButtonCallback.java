/*
 * Button callback that, on action, calls applyBackground on the landing page fragment it was built
 * with.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons.CNButtonLegacyToo;

class RefreshButtonCallback implements CNButtonLegacyToo.Callback {
    final LandingPageFragment fragment;

    RefreshButtonCallback(final LandingPageFragment landingPageFragment) {
        fragment = landingPageFragment;
    }

    @Override
    public void onAction() {
        fragment.applyBackground();
    }
}
