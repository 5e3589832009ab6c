/*
 * On click, plays a virtual-key haptic tap and then asks its LoginFormViewHolder to toggle
 * password visibility.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.HapticFeedbackConstants;
import android.view.View;

class HapticClickListener implements View.OnClickListener {
    final LoginFormViewHolder target;
    HapticClickListener(final LoginFormViewHolder target) {
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        this.target.togglePasswordVisibility();
    }
}
