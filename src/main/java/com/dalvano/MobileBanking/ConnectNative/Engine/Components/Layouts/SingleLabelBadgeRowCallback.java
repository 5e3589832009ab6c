/*
 * Turns taps on a single-label badge row into SingleLabelBadgeRow events on its stack's callback,
 * each carrying the row's "action" object.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNRowComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

class SingleLabelBadgeRowCallback implements CNRowComponent.Callback {
    final CNStackComponent stackComponent;
    final int index;
    final JSONObject item;

    SingleLabelBadgeRowCallback(CNStackComponent stackComponent, int index, JSONObject item) {
        this.stackComponent = stackComponent;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onPrimaryAction() {
        this.stackComponent.callback.onComponentEvent(TemplateType.SingleLabelBadgeRow, this.index, this.item.optJSONObject("action"));
    }

    @Override
    public void onSecondaryAction() {
        // Both tap kinds are reported alike, so the receiver cannot tell them apart; a missing
        // action arrives as null.
        onPrimaryAction();
    }
}
