/*
 * Drawer listener that runs once per closing: when the slide offset reaches zero, it calls the
 * callback and then removes itself from banking's drawer layout.
 */
package com.dalvano.MobileBanking;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

class DrawerClosedListener extends DrawerLayout.SimpleDrawerListener {

    final ActivityMobileBanking banking;

    final ActivityMobileBanking.NavigationDrawerClosedCallback callback;

    DrawerClosedListener(ActivityMobileBanking amb, ActivityMobileBanking.NavigationDrawerClosedCallback ndcb)
    {
        banking = amb;
        callback = ndcb;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset)
    {
        if (slideOffset <= 0.0f)
        {
            callback.onDrawerClosed();
            // Removing the listener keeps later slides from calling onDrawerClosed again.
            banking.drawerLayout.removeDrawerListener(this);
        }
    }
}
