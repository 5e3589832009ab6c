/*
 * Marks the account more-actions tutorial as done when a swipe row opens while the stored
 * preference still asks for the tutorial. It clears the session flag and updates the preference
 * through AppPreferences.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters;

import android.content.Context;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dalvano.MobileBanking.SessionState;
import com.dalvano.MobileBanking.Utilities.AppPreferences;

class SwipeRevealOpenListener extends SwipeRevealLayout.SimpleSwipeListener {
    final SectionListAdapter adapter;
    final Context context;
    SwipeRevealOpenListener(SectionListAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }
    @Override
    public void onOpened(SwipeRevealLayout view) {
        super.onOpened(view);
        // Once the preference no longer asks for the tutorial, every later open returns here and
        // changes nothing.
        if(!AppPreferences.shouldShowAccountMoreActionsTutorial(context)) {
            return;
        }
        SessionState.showAccountMoreActionsTutorial = false;
        AppPreferences.setAccountMoreActionsTutorialShown( context, false);
    }
}
