/*
 * Focuses the PIN setup fragment's PIN input and opens the soft keyboard for it, but only if the
 * focus request succeeds.
 */
package com.dalvano.MobileBanking;

import com.dalvano.MobileBanking.Utilities.DialogHelper;

class PinSetupFocusTask implements Runnable {
    final CNFragmentQuickAccessPinSetup fragment;

    PinSetupFocusTask(CNFragmentQuickAccessPinSetup setup) {
        fragment = setup;
    }

    @Override
    public void run() {
        if (fragment.pinViews.pinInput.requestFocus()) {
            DialogHelper.showKeyboard(fragment.activity, fragment.pinViews.pinInput);
        }
    }
}
