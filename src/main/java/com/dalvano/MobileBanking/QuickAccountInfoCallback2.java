package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Adapters.QuickAccountInfoAdapter;

/**
 * Passes a header click in the quick account list on to the fragment as an auth token request.
 */
class QuickAccountInfoCallback2 implements QuickAccountInfoAdapter.Callback {
    final FragmentQuickAccountInfo fragment;

    QuickAccountInfoCallback2(FragmentQuickAccountInfo fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onHeaderClick() {
        this.fragment.requestAuthToken();
    }
}
