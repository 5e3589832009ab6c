package com.dalvano.MobileBanking;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Swipe-to-refresh handler that reloads the owner's content only while its receiver is registered.
 */
class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final AnimatedFragment owner;

    RefreshListener(AnimatedFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onRefresh() {
        // A swipe while the receiver is unregistered does nothing.
        if (owner.receiver.isRegistered()) {
            owner.loadContent();
        }
    }
}
