/*
 * Sends a click on a label's `TextView` to that label's callback. `CNLabel` attaches it only when
 * the callback is non-null.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Labels;

import android.view.View;

class CNLabelClickListener implements View.OnClickListener {

    final CNLabel label;

    CNLabelClickListener(CNLabel label) { this.label = label; }

    @Override
    public void onClick(View v) { label.callback.onClick(); }
}
