package com.dalvano.MobileBanking;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.dalvano.MobileBanking.Security.LayeredSecurity.Features.QuickBalance;

import org.jhfcu.MobileBanking.R;

/**
 * Custom drawer toggle to override default implementation
 *
 * @private
 *
 */
class NavigationDrawerToggle extends ActionBarDrawerToggle {

    /**
     * Instance of the banking activity
     */
    final ActivityMobileBanking banking;

    /**
     * Used to keep track of the previous state of the drawer
     */
    boolean drawerOpen;

    /**
     * Constructs an instance of the navigation drawer toggle
     *
     *
     * @param banking
     *      Instance of the parent banking activity
     *
     * @param activity
     *      Activity to inject into the drawer toggle
     *
     * @param drawerLayout
     *      Drawer layout used by the application
     *
     * @param openDrawerContentDescRes
     *      String resource describing the open drawer action
     *
     * @param closeDrawerContentDescRes
     *      String resource describing the close drawer action
     *
     */
    NavigationDrawerToggle(final ActivityMobileBanking banking,
                           final Activity activity,
                           final DrawerLayout drawerLayout,
                           final int openDrawerContentDescRes,
                           final int closeDrawerContentDescRes) {
        super(activity, drawerLayout, openDrawerContentDescRes, closeDrawerContentDescRes);

        this.banking = banking;
    }

    /**
     * Handles slide for main menu so we can update the visibility of the logout button appropriately
     *
     * @private
     */
    @Override
    public void onDrawerSlide(View view, float v) {
        super.onDrawerSlide(view, v);

        // The offset v runs from 0 when closed to 1 when open. Once the menu has fully opened, any
        // offset below 1 means it is closing, so the logout button comes back; while not marked
        // open, any slide hides it.
        if (view.getId() == R.id.MobileBanking_NavigationMenu) {
            if (drawerOpen && v < 1f) {
                banking.showLogoutButton();
            } else if (!drawerOpen && v >= 0f) {
                banking.hideLogoutButton();
            }
        }

        // Quick data is re-requested only when this drawer moves off fully closed and the quick
        // balances are not already shown.
        if (view.getId() == R.id.MobileBanking_QuickBalances && v != 0f && !banking.quickBalancesShown) {
            // Request down the quick balances again
            long prevTime;

            // doLabel picks both the timestamp source and which fragment is shown: quick account
            // info or quick balances.
            boolean doLabel = QuickBalance.getConfig().isQuickAccountInfoEnabled();

            if (doLabel) {
                if (SessionState.quickAccountInfo != null) {
                    prevTime = SessionState.quickAccountInfo.getRetrievalDateTimeMillis();
                }
                else {
                    prevTime = QuickBalance.getConfig().getRefreshTime();
                }
            }
            else {
                if (SessionState.quickBalances != null) {
                    prevTime = SessionState.quickBalances.getRetrievalDateTimeMillis();
                }
                else {
                    prevTime = QuickBalance.getConfig().getRefreshTime();
                }
            }

            // Elapsed milliseconds are divided by 1000 and compared with getRefreshTime as
            // seconds; retrieved 90000 ms ago with a refresh time of 60 gives 90 >= 60, so the
            // data is requested again.
            long currentTime = System.currentTimeMillis();

            // Elapsed seconds since the last retrieval
            if ((currentTime - prevTime) / 1000 >= QuickBalance.getConfig().getRefreshTime()) {
                if (doLabel) {
                    banking.showQuickAccountInfoFragment(null);
                }
                else {
                    banking.showQuickBalancesFragment(null);
                }
            }
        }
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);

        // drawerOpen changes only on a full open or close, for any drawer in the layout, so
        // onDrawerSlide compares against the last settled state.
        drawerOpen = false;
        if (banking.navigationDrawerEnabled) {
            banking.invalidateOptionsMenu();
        }
    }

    @Override
    public void onDrawerOpened(View view) {
        super.onDrawerOpened(view);

        drawerOpen = true;

        if (banking.navigationDrawerEnabled) {
            banking.invalidateOptionsMenu();
        }
    }
}
