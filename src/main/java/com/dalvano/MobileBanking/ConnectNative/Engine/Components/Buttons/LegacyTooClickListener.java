/*
 * Forwards taps on a CNButtonLegacyToo root to the owner's callback, which is read when the tap
 * happens and skipped when null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Buttons;

import android.view.View;

class LegacyTooClickListener implements View.OnClickListener {
    final CNButtonLegacyToo owner;

    LegacyTooClickListener(CNButtonLegacyToo owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.callback != null) {
            owner.callback.onAction();
        }
    }
}
