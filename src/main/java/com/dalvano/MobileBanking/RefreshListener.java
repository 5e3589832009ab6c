package com.dalvano.MobileBanking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler that reloads the card list while the screen is shown.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AnimatedFragment owner;

    RefreshListener(AnimatedFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
        // A swipe while the screen is not resumed does nothing.
        if (owner.isResumed()) {
            owner.fetchPrimaryDevice();
        }
    }
}
