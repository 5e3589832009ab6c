/*
 * Reports clicks on an extra-large button to its stack's callback as an ExtraLargeButton event
 * carrying the button's configured action.
 */
package com.dalvano.MobileBanking.ConnectNative.Engine.Components.Layouts;

import com.dalvano.MobileBanking.ConnectNative.Engine.Components.CNButtonComponent;
import com.dalvano.MobileBanking.ConnectNative.Engine.Types.TemplateType;

import org.json.JSONObject;

class ExtraLargeButtonCallback implements CNButtonComponent.Callback {
    final CNStackComponent stackComponent;
    final int index;
    final JSONObject item;

    ExtraLargeButtonCallback(CNStackComponent stackComponent, int index, JSONObject item) {
        this.stackComponent = stackComponent;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onButtonClicked() {
        // The action is read from the item JSON on each click, so it is null if the item has no
        // "action" object.
        this.stackComponent.callback.onComponentEvent(TemplateType.ExtraLargeButton, this.index, this.item.optJSONObject("action"));
    }
}
