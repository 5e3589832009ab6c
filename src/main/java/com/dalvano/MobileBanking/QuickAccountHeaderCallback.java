/*
 * Answers a header click in QuickAccountInfoAdapter by having the FragmentQuickAccountInfo request
 * an auth token.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Adapters.QuickAccountInfoAdapter;

class QuickAccountHeaderCallback implements QuickAccountInfoAdapter.Callback {
    final FragmentQuickAccountInfo fragment;

    QuickAccountHeaderCallback(FragmentQuickAccountInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderClick() {
        this.fragment.requestAuthToken();
    }
}
