package com.dalvano.MobileBanking;

import androidx.fragment.app.Fragment;

/**
 * The screen that navigateToFragment hands to the UI thread when called from another thread.
 */
class NavigationState {
    static Fragment pendingFragment;
}
