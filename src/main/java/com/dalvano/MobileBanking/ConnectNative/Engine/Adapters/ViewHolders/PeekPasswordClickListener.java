package com.dalvano.MobileBanking.ConnectNative.Engine.Adapters.ViewHolders;

import android.view.View;

/**
 * A tap on the peek icon or text shows or hides the password.
 */
class PeekPasswordClickListener implements View.OnClickListener {
    final PasswordOnlyViewHolder holder;

    PeekPasswordClickListener(PasswordOnlyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.togglePasswordVisibility();
    }
}
