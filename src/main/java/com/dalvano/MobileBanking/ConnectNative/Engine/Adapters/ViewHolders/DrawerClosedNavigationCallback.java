/*
 * Runs once the navigation drawer has closed. It parses the owning listener's URL into a Uri and
 * passes it to FragmentNavigator with the activity, finishing the click that
 * ActionNavigationClickListener started.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.net.Uri;

import com.dalvano.MobileBanking.ActivityMobileBanking;
import com.dalvano.MobileBanking.Security.LayeredSecurity.FragmentNavigator;

class DrawerClosedNavigationCallback implements ActivityMobileBanking.NavigationDrawerClosedCallback {
    final ActionNavigationClickListener owner;

    DrawerClosedNavigationCallback(ActionNavigationClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onDrawerClosed() {
        FragmentNavigator.navigate(owner.banking, Uri.parse(owner.url));
    }
}
