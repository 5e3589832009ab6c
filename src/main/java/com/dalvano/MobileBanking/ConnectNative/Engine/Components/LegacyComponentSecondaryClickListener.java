/*
 * Click listener that reports any click to the legacy component's callback as an accessory click;
 * callback is read without a null check, so it must be set first.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

class LegacyComponentSecondaryClickListener implements View.OnClickListener {

    final CNComponentLegacy legacy;

    LegacyComponentSecondaryClickListener(CNComponentLegacy component) {
        this.legacy = component;
    }

    @Override
    public void onClick(View view) {
        this.legacy.callback.onAccessoryClicked();
    }
}
