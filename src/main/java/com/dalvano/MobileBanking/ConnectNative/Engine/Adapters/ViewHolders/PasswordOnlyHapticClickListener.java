/*
 * On click, plays the virtual-key haptic feedback on the tapped view, then tells the
 * PasswordOnlyViewHolder it was built with to toggle password visibility.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.HapticFeedbackConstants;
import android.view.View;

class PasswordOnlyHapticClickListener implements View.OnClickListener {

    final PasswordOnlyViewHolder holder;

    PasswordOnlyHapticClickListener(PasswordOnlyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        holder.togglePasswordVisibility();
    }

}
