/*
 * Click listener that reports any click to the legacy component's callback as a content click;
 * callback is read without a null check, so it must be set first.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components;

import android.view.View;

class LegacyComponentPrimaryClickListener implements View.OnClickListener {

    final CNComponentLegacy legacy;

    LegacyComponentPrimaryClickListener(CNComponentLegacy component) {
        this.legacy = component;
    }

    @Override
    public void onClick(View view) {
        this.legacy.callback.onContentClicked();
    }
}
